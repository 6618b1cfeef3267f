package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.particles.ParticleType;

/** Stand-in for Forge's registries: each entry under its "namespace:path" name. */
public final class ForgeRegistries {
    public static final Map<String, ParticleType<?>> PARTICLE_TYPES = new LinkedHashMap<>();

    private ForgeRegistries() {
    }
}
