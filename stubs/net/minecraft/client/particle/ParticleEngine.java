package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

/**
 * Stand-in for Minecraft's particle engine: makes particles with the provider registered for their
 * type, and ticks the live ones. A particle made in a tick joins the live ones at that tick's end.
 */
public final class ParticleEngine {
    private final ClientLevel level;
    private final Consumer<Particle> made;
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> added = new ArrayList<>();
    public final List<Particle> live = new ArrayList<>();

    public ParticleEngine(ClientLevel level, Consumer<Particle> made) {
        this.level = level;
        this.made = made;
    }

    public void register(ParticleType<?> type, ParticleProvider<?> provider) {
        providers.put(type, provider);
    }

    @SuppressWarnings("unchecked")
    public void createParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.getType());
        Particle particle = provider == null ? null : provider.createParticle(options, level, x, y, z, xd, yd, zd);
        if (particle != null) {
            added.add(particle);
            made.accept(particle);
        }
    }

    public void tick() {
        live.forEach(Particle::m_5989_);
        live.removeIf(p -> !p.isAlive());
        live.addAll(added);
        added.clear();
    }
}
