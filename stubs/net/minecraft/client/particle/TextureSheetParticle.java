package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

/** Stand-in for Minecraft's textured particle: a quad size and the sprite its age picks. */
public abstract class TextureSheetParticle extends Particle {
    public float f_107663_ = 0.1F;
    public String sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    public void m_108339_(SpriteSet sprites) {
        sprite = sprites.get(f_107224_, f_107225_);
    }
}
