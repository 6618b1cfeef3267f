package net.minecraft.core.particles;

/** Stand-in for Minecraft's particle type. */
public abstract class ParticleType<T extends ParticleOptions> {
}
