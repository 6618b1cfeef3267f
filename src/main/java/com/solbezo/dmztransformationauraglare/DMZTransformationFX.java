/*
 * Declares the mod and its single particle type, transformation_flash, which
 * ServerTransformationEvents spawns and TransformationFlashParticle draws; the constructor
 * attaches the deferred particle register to the mod event bus.
 */
package com.solbezo.dmztransformationauraglare;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(DMZTransformationFX.MODID)
public final class DMZTransformationFX {
    public static final String MODID = "dmztransformationauraglare";

    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, MODID);

    public static final RegistryObject<SimpleParticleType> TRANSFORMATION_FLASH =
            PARTICLES.register("transformation_flash", () -> new SimpleParticleType(false));

    public DMZTransformationFX() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Attaching PARTICLES during mod construction lets it fill the particle registry;
        // TRANSFORMATION_FLASH.get() only yields a value once that has happened.
        PARTICLES.register(modBus);
    }
}
