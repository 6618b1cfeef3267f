package net.minecraft.core.particles;

/** Stand-in for Minecraft's particle options: what a spawn sends, naming its type. */
public interface ParticleOptions {
    ParticleType<?> getType();
}
