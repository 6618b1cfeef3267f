package net.minecraft.server.level;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.ParticleOptions;

/** Stand-in for Minecraft's server world in single player: its particle spawns reach the client's engine. */
public class ServerLevel {
    private final ParticleEngine client;

    public ServerLevel(ParticleEngine client) {
        this.client = client;
    }

    /** With count 0 one particle is sent whose three doubles are the deltas times speed. */
    public int m_8767_(ParticleOptions type, double x, double y, double z, int count,
                       double xd, double yd, double zd, double speed) {
        if (count != 0) throw new UnsupportedOperationException("only count 0 is carried here");
        client.createParticle(type, x, y, z, xd * speed, yd * speed, zd * speed);
        return 1;
    }
}
