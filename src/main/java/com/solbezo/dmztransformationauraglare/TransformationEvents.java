/*
 * Client-side key handling: at the end of each client tick it reads the four key mappings, flips
 * the local Aura Glare switch or one of the MasteryGlareSettings switches, and reports the new
 * state in chat. isEnabled exposes the Aura Glare switch to the particle provider.
 */
package com.solbezo.dmztransformationauraglare;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = DMZTransformationFX.MODID, value = Dist.CLIENT)
public final class TransformationEvents {
    /**
     * Client-local only; it gates particle creation in TransformationFlashParticle.Provider and
     * has no part in the server's choice of effect.
     */
    private static boolean enabled = true;

    /**
     * Default bindings are V, B, N and M; ClientKeyRegistration registers all four.
     */
    public static final KeyMapping TOGGLE_KEY = new KeyMapping(
            "key.dmztransformationauraglare.toggle",
            GLFW.GLFW_KEY_V,
            "key.categories.dmztransformationauraglare"
    );

    public static final KeyMapping MASTERY_OVERRIDE_KEY = new KeyMapping(
            "key.dmztransformationauraglare.mastery_override",
            GLFW.GLFW_KEY_B,
            "key.categories.dmztransformationauraglare"
    );

    public static final KeyMapping HIGH_MASTERY_FX_KEY = new KeyMapping(
            "key.dmztransformationauraglare.high_mastery_fx",
            GLFW.GLFW_KEY_N,
            "key.categories.dmztransformationauraglare"
    );

    public static final KeyMapping DIVINE_FX_KEY = new KeyMapping(
            "key.dmztransformationauraglare.divine_fx",
            GLFW.GLFW_KEY_M,
            "key.categories.dmztransformationauraglare"
    );

    private TransformationEvents() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        // Each loop flips its switch once per true return from m_90859_, so two returns in one
        // tick leave the switch where it was yet post two chat lines.
        while (TOGGLE_KEY.m_90859_()) {
            enabled = !enabled;
            chat("Aura Glare: " + (enabled ? "ON" : "OFF"));
        }

        while (MASTERY_OVERRIDE_KEY.m_90859_()) {
            boolean state = MasteryGlareSettings.toggleMasteryOverride();
            chat("Mastery Override: " + (state ? "ON" : "OFF"));
        }

        while (HIGH_MASTERY_FX_KEY.m_90859_()) {
            boolean state = MasteryGlareSettings.toggleHighMasteryFx();
            chat("15-75 Mastery FX: " + (state ? "ON" : "OFF"));
        }

        while (DIVINE_FX_KEY.m_90859_()) {
            boolean state = MasteryGlareSettings.toggleDivineFx();
            chat("75+ Mastery FX: " + (state ? "ON" : "OFF"));
        }
    }

    /**
     * Does nothing when f_91074_ is null, so a press with no local player flips the switch
     * silently.
     */
    private static void chat(String message) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player != null) {
            player.m_5661_(Component.m_237113_(message), false);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
