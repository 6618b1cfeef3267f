/*
 * Client particle for transformation_flash: a short flash whose colour, size and roll come from
 * the three doubles sent with it, drawn with an additive render type. Over four ticks it grows
 * while f_107230_ drops from 1.0 to 0.16, and Provider builds one per request unless Aura Glare is
 * off.
 */
package com.solbezo.dmztransformationauraglare;

import com.dragonminez.client.render.util.ModParticleRenderTypes;
import com.dragonminez.client.util.ColorUtils;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public final class TransformationFlashParticle extends TextureSheetParticle {
    private final SpriteSet sprites;
    private final float baseScale;
    private final float baseRoll;

    protected TransformationFlashParticle(ClientLevel level, double x, double y, double z,
                                          double packedColor, double customScale, double customRoll,
                                          SpriteSet sprites) {
        super(level, x, y, z, 0.0D, 0.0D, 0.0D);

        this.sprites = sprites;
        this.baseScale = (float) customScale;
        this.baseRoll = (float) customRoll;

        // packedColor arrives as a double holding a packed RGB int; the cast restores it and
        // rgbIntToFloat splits it into three floats.
        float[] rgb = ColorUtils.rgbIntToFloat((int) packedColor);
        this.f_107227_ = rgb[0];
        this.f_107228_ = rgb[1];
        this.f_107229_ = rgb[2];
        this.f_107230_ = 1.0F;

        // f_107225_ of 4 with f_107224_ starting at 0 gives the four steps run by m_5989_.
        this.f_107225_ = 4;
        this.f_107224_ = 0;

        this.f_107219_ = false;

        // Same value step 0 sets, so the first frame shows it before m_5989_ runs.
        this.f_107663_ = this.baseScale * 0.62F;
        this.f_107226_ = this.baseRoll;
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        // Steps multiply baseScale by 0.62, 1.00, 1.35 and 1.62 while f_107230_ goes 1.0, 0.88,
        // 0.52, 0.16; a baseScale of 13.5 gives f_107663_ of 8.37, 13.5, 18.225 and 21.87. Only
        // step 3 reaches the default arm.
        switch (this.f_107224_) {
            case 0 -> {
                this.f_107663_ = this.baseScale * 0.62F;
                this.f_107230_ = 1.0F;
            }
            case 1 -> {
                this.f_107663_ = this.baseScale * 1.00F;
                this.f_107230_ = 0.88F;
            }
            case 2 -> {
                this.f_107663_ = this.baseScale * 1.35F;
                this.f_107230_ = 0.52F;
            }
            default -> {
                this.f_107663_ = this.baseScale * 1.62F;
                this.f_107230_ = 0.16F;
            }
        }

        // Roll turns 0.08 further each step, ending at baseRoll + 0.24.
        this.f_107226_ = this.baseRoll + this.f_107224_ * 0.08F;
        this.m_108339_(this.sprites);

        this.f_107224_++;
        // m_107274_ is called after the fourth step, when f_107224_ reaches 4.
        if (this.f_107224_ >= this.f_107225_) {
            this.m_107274_();
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ModParticleRenderTypes.ADDITIVE_LIT;
    }

    @Override
    public int m_6355_(float partialTick) {
        return 0xF000F0;
    }

    public static final class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level,
                                       double x, double y, double z,
                                       double colour, double scale, double roll) {
            // Aura Glare (V) is a client-local switch: while it is off no particle is made.
            if (!TransformationEvents.isEnabled()) return null;
            return new TransformationFlashParticle(level, x, y, z, colour, scale, roll, this.sprites);
        }
    }
}
