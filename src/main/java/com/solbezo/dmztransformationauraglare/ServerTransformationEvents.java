/*
 * Watches each server player's main and stack form every tick and, when the combination changes to
 * a non-empty one, plays a short burst of transformation_flash particles around them. onPlayerTick
 * keeps a per-player State, picks an effect from the form's mastery and the MasteryGlareSettings
 * switches, then calls glare, mid or fx75 once per tick until the burst count runs out.
 * recordGlare counts recent glares to start a cooldown, and color packs the aura colour into an
 * RGB int.
 */
package com.solbezo.dmztransformationauraglare;

import com.dragonminez.common.config.FormConfig;
import com.dragonminez.common.stats.StatsCapability;
import com.dragonminez.common.stats.StatsData;
import com.dragonminez.common.stats.StatsProvider;
import com.dragonminez.common.stats.extras.FormMasteries;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = DMZTransformationFX.MODID)
public final class ServerTransformationEvents {
    private static final int FX_GLARE = 1;
    private static final int FX_MID = 2;
    private static final int FX_75 = 3;

    /**
     * last is the previous form key, tick a private tick counter, burst the effect ticks still to
     * play, recent the ticks of glares within the last 200, and cooldown the ticks before another
     * glare may start.
     */
    private static final class State {
        String last;
        long tick;
        int burst;
        int color = 0xFFFFFF;
        final ArrayDeque<Long> recent = new ArrayDeque<>();
        int fxType;
        int cooldown;
    }

    private static final Map<ServerPlayer, State> STATES = new WeakHashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only server players are handled; the particles are broadcast to clients from here.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) return;
        State st = STATES.computeIfAbsent(player, p -> new State());

        // Counter and cooldown advance before the stats check, so the cooldown still runs down
        // while stats are missing.
        st.tick++;
        if (st.cooldown > 0) st.cooldown--;

        StatsData stats = StatsProvider.get(StatsCapability.INSTANCE, player).orElse(null);
        if (stats == null) return;

        String formKey = key(stats);
        // The first key seen is stored with no effect, so a player already transformed when first
        // tracked does not flash.
        if (st.last == null) {
            st.last = formKey;
        } else if (!formKey.equals(st.last)) {
            // A change to the empty key (no form) only updates last; a change to any non-empty
            // key, including one form to another, picks an effect, overwriting fxType and burst of
            // any effect still playing.
            if (!formKey.isEmpty()) {
                // pct comes from the main form only; with just a stack form active it is 0.0,
                // which lands in the glare tier.
                double pct = mastery(stats);

                // The override forces the glare whatever the mastery, still under the cooldown and
                // ignoring the other two switches.
                if (MasteryGlareSettings.isMasteryOverride()) {
                    if (st.cooldown <= 0) {
                        st.fxType = FX_GLARE;
                        st.burst = 60;
                        st.color = color(stats);
                        recordGlare(st);
                    }
                } else {
                    // Mastery of 15.0 or less gives the glare, 15.0 to under 75.0 gives mid, and
                    // 75.0 or more gives fx75. Only the glare checks the cooldown and counts
                    // toward recordGlare.
                    if (pct <= 15.0) {
                        if (st.cooldown <= 0) {
                            st.fxType = FX_GLARE;
                            st.burst = 60;
                            st.color = color(stats);
                            recordGlare(st);
                        }
                    } else if (pct < 75.0) {
                        if (MasteryGlareSettings.isHighMasteryFxEnabled()) {
                            st.fxType = FX_MID;
                            st.burst = 4;
                            st.color = color(stats);
                        }
                    } else {
                        if (MasteryGlareSettings.isDivineFxEnabled()) {
                            st.fxType = FX_75;
                            st.burst = 4;
                            st.color = color(stats);
                        }
                    }
                }
            }
            st.last = formKey;
        }

        if (st.burst > 0) {
            if (st.fxType == FX_GLARE) {
                glare(player.m_284548_(), player, st.color, st.burst);
            } else if (st.fxType == FX_MID) {
                mid(player.m_284548_(), player, st.color, st.burst);
            } else if (st.fxType == FX_75) {
                fx75(player.m_284548_(), player, st.color, st.burst);
            }
            st.burst--;
        }
    }

    private static double mastery(StatsData stats) {
        com.dragonminez.common.stats.character.Character c = stats.getCharacter();
        if (c == null) return 0.0;

        String g = safe(c.getActiveFormGroup());
        String f = safe(c.getActiveForm());
        if (g.isEmpty() || f.isEmpty()) return 0.0;

        FormMasteries masteries = c.getFormMasteries();
        return masteries == null ? 0.0 : masteries.getMastery(g, f);
    }

    /**
     * Drops glare ticks more than 200 old, records this one, and at four starts a 2400-tick
     * cooldown and empties the list. Example: glares at ticks 10, 60, 120 and 180 set the cooldown
     * at 180; a fourth glare at 250 instead first drops 10 (240 old), leaving three.
     */
    private static void recordGlare(State st) {
        while (!st.recent.isEmpty() && st.tick - st.recent.peekFirst() > 200L) {
            st.recent.removeFirst();
        }
        st.recent.addLast(st.tick);
        if (st.recent.size() >= 4) {
            st.cooldown = 2400; // about 2 min cooldown
            st.recent.clear();
        }
    }

    private static void glare(ServerLevel level, ServerPlayer player, int color, int ticksLeft) {
        ParticleOptions type = DMZTransformationFX.TRANSFORMATION_FLASH.get();
        final double x = player.m_20185_();
        final double y = player.m_20186_() + player.m_20206_() * 0.55D;
        final double z = player.m_20189_();

        // lifeProgress falls from 1.0 to 1/60: ticksLeft 40 to 60 give base size 13.5, 20 to 39
        // give 11.0, 1 to 19 give 8.0, and the sine term sways it by up to 12% either way.
        final float lifeProgress = ticksLeft / 60.0F;
        final double baseSize = lifeProgress > 0.66D ? 13.5D : lifeProgress > 0.33D ? 11.0D : 8.0D;
        final double size = baseSize * (1.0D + 0.12D * Math.sin(ticksLeft * 0.45D));

        spawn(level, type, x, y, z, color, size, 0.0D);
        // The four side flashes show while ticksLeft is 8 or more, since 8/60 is about 0.133.
        if (lifeProgress > 0.12D) {
            spawn(level, type, x + 0.45D, y, z, color, size * 0.86D, 0.35D);
            spawn(level, type, x - 0.45D, y, z, color, size * 0.86D, -0.35D);
            spawn(level, type, x, y + 0.45D, z, color, size * 0.82D, 0.75D);
            spawn(level, type, x, y - 0.35D, z, color, size * 0.78D, -0.75D);
        }
        // This pair appears only on even ticksLeft from 22 to 60, so one frame holds at most seven
        // particles.
        if ((ticksLeft & 1) == 0 && lifeProgress > 0.35D) {
            spawn(level, type, x + 0.25D, y, z + 0.35D, color, size * 0.72D, 1.15D);
            spawn(level, type, x - 0.25D, y, z - 0.35D, color, size * 0.72D, -1.15D);
        }
    }

    /**
     * Draws the same seven-particle cross on each of its four ticks, vertical offsets scaled by
     * m_20206_, fixed sizes 5.18 down to 3.21.
     */
    private static void mid(ServerLevel level, ServerPlayer player, int color, int ticksLeft) {
        ParticleOptions type = DMZTransformationFX.TRANSFORMATION_FLASH.get();
        final double x = player.m_20185_();
        final double h = player.m_20206_();
        final double y = player.m_20186_() + h * 0.5D;
        final double z = player.m_20189_();

        spawn(level, type, x, y, z, color, 5.18D, 0.0D);
        spawn(level, type, x + 0.3D, y, z, color, 3.75D, 0.45D);
        spawn(level, type, x - 0.3D, y, z, color, 3.75D, -0.45D);
        spawn(level, type, x, y + h * 0.25D, z, color, 3.39D, 0.75D);
        spawn(level, type, x, y - h * 0.24D, z, color, 3.39D, -0.75D);
        spawn(level, type, x, y, z + 0.26D, color, 3.21D, 1.05D);
        spawn(level, type, x, y, z - 0.26D, color, 3.21D, -1.05D);
    }

    /**
     * Same layout as mid with every size and offset about 0.49 times as large.
     */
    private static void fx75(ServerLevel level, ServerPlayer player, int color, int ticksLeft) {
        ParticleOptions type = DMZTransformationFX.TRANSFORMATION_FLASH.get();
        final double x = player.m_20185_();
        final double h = player.m_20206_();
        final double y = player.m_20186_() + h * 0.5D;
        final double z = player.m_20189_();

        spawn(level, type, x, y, z, color, 2.53D, 0.0D);
        spawn(level, type, x + 0.1463D, y, z, color, 1.8315D, 0.45D);
        spawn(level, type, x - 0.1463D, y, z, color, 1.8315D, -0.45D);
        spawn(level, type, x, y + h * 0.1221D, z, color, 1.6555D, 0.75D);
        spawn(level, type, x, y - h * 0.1177D, z, color, 1.6555D, -0.75D);
        spawn(level, type, x, y, z + 0.1265D, color, 1.5675D, 1.05D);
        spawn(level, type, x, y, z - 0.1265D, color, 1.5675D, -1.05D);
    }

    /**
     * Sends one particle with count 0; the int colour is widened to a double here and cast back to
     * int in the particle's constructor, which keeps any 24-bit value exact.
     */
    private static void spawn(ServerLevel level, ParticleOptions type, double x, double y, double z, int color,
                              double size, double roll) {
        level.m_8767_(type, x, y, z, 0, color, size, roll, 1.0D);
    }

    /**
     * The character's aura colour is replaced by the active form's, then by the stack form's, each
     * only when its string is non-empty and its array has at least three floats; white is the
     * fallback. Only called after key() found a character.
     */
    private static int color(StatsData stats) {
        com.dragonminez.common.stats.character.Character c = stats.getCharacter();
        float[] rgb = c.getRgbAuraColor();

        FormConfig.FormData form = c.getActiveFormData();
        if (form != null && form.getAuraColor() != null && !form.getAuraColor().isEmpty()) {
            float[] rgbForm = form.getRgbAuraColor();
            if (rgbForm != null && rgbForm.length >= 3) {
                rgb = rgbForm;
            }
        }

        FormConfig.FormData stack = c.getActiveStackFormData();
        if (stack != null && stack.getAuraColor() != null && !stack.getAuraColor().isEmpty()) {
            float[] rgbStack = stack.getRgbAuraColor();
            if (rgbStack != null && rgbStack.length >= 3) {
                rgb = rgbStack;
            }
        }

        if (rgb == null || rgb.length < 3) return 0xFFFFFF;
        return (channel(rgb[0]) << 16) | (channel(rgb[1]) << 8) | channel(rgb[2]);
    }

    private static int channel(float v) {
        return Math.max(0, Math.min(255, Math.round(v * 255.0F)));
    }

    /**
     * Joins main group, main form, stack group and stack form as g|f|sg|sf, e.g. A|B|| with no
     * stack form; no character or four empty parts give the empty key meaning no form.
     */
    private static String key(StatsData stats) {
        com.dragonminez.common.stats.character.Character c = stats.getCharacter();
        if (c == null) return "";

        String g = safe(c.getActiveFormGroup());
        String f = safe(c.getActiveForm());
        String sg = safe(c.getActiveStackFormGroup());
        String sf = safe(c.getActiveStackForm());

        if (g.isEmpty() && f.isEmpty() && sg.isEmpty() && sf.isEmpty()) return "";
        return g + "|" + f + "|" + sg + "|" + sf;
    }

    private static String safe(String v) {
        return v == null ? "" : v;
    }
}
