package com.solbezo.dmztransformationauraglare;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = DMZTransformationFX.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ClientParticleRegistration {
    private ClientParticleRegistration() {
    }

    /**
     * Registers the client's maker of the flash particle; without it the client can't draw what
     * ServerTransformationEvents sends.
     */
    @SubscribeEvent
    public static void registerProviders(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(DMZTransformationFX.TRANSFORMATION_FLASH.get(), TransformationFlashParticle.Provider::new);
    }
}
