/*
 * Registers the four key mappings declared in TransformationEvents on the client through the mod
 * event bus, so the polling in TransformationEvents.onClientTick has bindings to read.
 */
package com.solbezo.dmztransformationauraglare;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = DMZTransformationFX.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ClientKeyRegistration {
    /**
     * Only a static handler lives here, so no instance is ever made.
     */
    private ClientKeyRegistration() {
    }

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(TransformationEvents.TOGGLE_KEY);
        event.register(TransformationEvents.MASTERY_OVERRIDE_KEY);
        event.register(TransformationEvents.HIGH_MASTERY_FX_KEY);
        event.register(TransformationEvents.DIVINE_FX_KEY);
    }
}
