package net.minecraft.client.particle;

/** Stand-in for Minecraft's particle render type; rendering is not rebuilt here. */
public interface ParticleRenderType {
}
