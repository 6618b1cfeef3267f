package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

/**
 * Stand-in for Minecraft's particle: position, colour, age and roll, ticked by ParticleEngine. Fields
 * are public so the launcher can show them; rendering is not rebuilt.
 */
public abstract class Particle {
    public double f_107209_, f_107210_, f_107211_;
    public double f_107212_, f_107213_, f_107214_;
    public boolean f_107219_ = true;
    public int f_107224_;
    public int f_107225_;
    public float f_107226_;
    public float f_107227_ = 1.0F, f_107228_ = 1.0F, f_107229_ = 1.0F, f_107230_ = 1.0F;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        f_107209_ = f_107212_ = x;
        f_107210_ = f_107213_ = y;
        f_107211_ = f_107214_ = z;
    }

    public abstract void m_5989_();

    public abstract ParticleRenderType m_7556_();

    public abstract int m_6355_(float partialTick);

    public void m_107274_() {
        removed = true;
    }

    public boolean isAlive() {
        return !removed;
    }
}
