package com.dragonminez.client.render.util;

import net.minecraft.client.particle.ParticleRenderType;

/** Stand-in for the parent mod's particle render types; rendering is not rebuilt here. */
public final class ModParticleRenderTypes {
    public static final ParticleRenderType ADDITIVE_LIT = new ParticleRenderType() {
    };

    private ModParticleRenderTypes() {
    }
}
