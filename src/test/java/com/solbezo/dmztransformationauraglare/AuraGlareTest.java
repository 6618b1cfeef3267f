package com.solbezo.dmztransformationauraglare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import launcher.Launcher;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Loads the mod through the launcher and plays it with keys, forms and ticks. */
class AuraGlareTest {
    private final List<String> out = new ArrayList<>();
    private Launcher game;

    @BeforeEach
    void load() throws Exception {
        game = new Launcher(out::add);
    }

    /**
     * Presses each key whose toggle is off its default (glare on, override off, both mastery
     * effects on), then ticks so the clicks are handled; a blank entry only makes the launcher
     * print a "cannot read" line.
     */
    @AfterEach
    void resetKeys() {
        run(TransformationEvents.isEnabled() ? "" : "press V", MasteryGlareSettings.isMasteryOverride() ? "press B" : "",
                MasteryGlareSettings.isHighMasteryFxEnabled() ? "" : "press N",
                MasteryGlareSettings.isDivineFxEnabled() ? "" : "press M", "tick");
    }

    /**
     * Returns a copy holding only what these lines printed, so later commands can't change a list
     * a test already holds.
     */
    private List<String> run(String... lines) {
        out.clear();
        for (String line : lines) game.run(line);
        return List.copyOf(out);
    }

    /** The particles that the lines and 60 more ticks make. */
    private List<String> particles(String... lines) {
        // The 60 ticks let an effect spawned over many ticks play out; out is not cleared before
        // them, so particles made by the lines themselves stay in the result.
        run(lines);
        game.run("tick 60");
        return out.stream().filter(l -> l.startsWith("particle")).toList();
    }

    /** glare, mid, fx75 or none, told by the size of the first particle. */
    private String effect(String... lines) {
        List<String> made = particles(lines);
        // A line reads "particle #RRGGBB size S roll R", so the fourth word is the size; mid's
        // first particle is 3.212 and fx75's is 1.569, one in each band.
        double size = made.isEmpty() ? 0 : Double.parseDouble(made.get(0).split(" ")[3]);
        return size > 6 ? "glare" : size > 3 ? "mid" : size > 0 ? "fx75" : "none";
    }

    private String colour(String... lines) {
        // Characters 9 to 15 are the #RRGGBB after "particle ".
        return particles(lines).get(0).substring(9, 16);
    }

    @Test
    void loadingRegistersTheFlashAndTheClientMakesIt() {
        // The first tick lets the mod see the player with no form, so the form set next counts as
        // a change; without it nothing plays, as theFirstForm test shows.
        run("tick", "form s a 40", "tick");
        assertInstanceOf(TransformationFlashParticle.class, game.particles.live.get(0));
    }

    @Test
    void theFourKeysAreBoundOnVBNMAndNamed() {
        String category = " [DMZ Transformation Aura Glare]";
        assertEquals(List.of("key V: Toggle Aura Glare" + category, "key B: Toggle Mastery Override" + category,
                "key N: Toggle 15-75 Mastery FX" + category, "key M: Toggle 75+ Mastery FX" + category), out);
        assertEquals(List.of("[chat] Aura Glare: OFF", "[chat] Mastery Override: ON", "[chat] 15-75 Mastery FX: OFF",
                "[chat] 75+ Mastery FX: OFF", "live 0"), run("press V", "press B", "press N", "press M", "tick"));
    }

    @Test
    void vTurnsTheClientsParticlesOffAndOn() {
        assertTrue(run("tick", "press V", "tick").contains("[chat] Aura Glare: OFF"));
        assertEquals("none", effect("form s a 10"));
        assertTrue(run("press V", "tick").contains("[chat] Aura Glare: ON"));
        assertEquals("glare", effect("form s b 10"));
    }

    @Test
    void bPlaysTheGlareAtHighMastery() {
        assertTrue(run("tick", "press B", "tick").contains("[chat] Mastery Override: ON"));
        assertEquals("glare", effect("form s a 80"));
    }

    @Test
    void nSwitchesTheMidEffect() {
        assertTrue(run("tick", "press N", "tick").contains("[chat] 15-75 Mastery FX: OFF"));
        assertEquals("none", effect("form s a 40"));
        assertEquals("mid", effect("press N", "form s b 40"));
    }

    @Test
    void mSwitchesTheFx75Effect() {
        assertTrue(run("tick", "press M", "tick").contains("[chat] 75+ Mastery FX: OFF"));
        assertEquals("none", effect("form s a 80"));
        assertEquals("fx75", effect("press M", "form s b 80"));
    }

    @Test
    void aFormChangePlaysTheEffectOfItsMasteryInItsColour() {
        run("form saiyan ssj 10 #FF8000", "tick");
        List<String> centres = particles("form saiyan ssj2 10 #FF8000").stream().filter(l -> l.endsWith("roll 0.00")).toList();
        assertEquals(60, centres.size());
        // One centre particle a tick, with left counting down from 60; the base steps from 13.5 to
        // 11 to 8 as left/60 drops past 0.66 and 0.33. At left 60, sin(27) is about 0.956, so the
        // size is 13.5 × 1.115 × 0.62 ≈ 9.330; left 40 still takes 13.5, since 40/60 is 0.667.
        for (int left = 60; left > 0; left--) {
            double base = left / 60.0F > 0.66D ? 13.5D : left / 60.0F > 0.33D ? 11.0D : 8.0D;
            float size = (float) (base * (1.0D + 0.12D * Math.sin(left * 0.45D))) * 0.62F;
            assertEquals(String.format(Locale.ROOT, "particle #FF8000 size %.3f roll 0.00", size), centres.get(60 - left));
        }
        List<String> mid = particles("form saiyan ssj3 40 #00FF00");
        assertEquals(List.of(28, "particle #00FF00 size 3.212 roll 0.00"), List.of(mid.size(), mid.get(0)));
        List<String> fx75 = particles("form saiyan ssj4 80 #0000FF");
        assertEquals(List.of(28, "particle #0000FF size 1.569 roll 0.00"), List.of(fx75.size(), fx75.get(0)));
    }

    @Test
    void theParticleGrowsFadesAndRemovesItself() {
        run("tick", "form s a 40 #336699", "tick");
        TransformationFlashParticle p = (TransformationFlashParticle) game.particles.live.get(1);
        assertEquals(List.of(0x33 / 255.0F, 0x66 / 255.0F, 0x99 / 255.0F), List.of(p.f_107227_, p.f_107228_, p.f_107229_));
        float[] size = {0.62F, 1.00F, 1.35F, 1.62F};
        float[] alpha = {1.0F, 0.88F, 0.52F, 0.16F};
        // Each step is one tick: the size goes 3.75 times 0.62, 1.00, 1.35 and 1.62, and the roll
        // climbs by 0.08 from 0.45, so step 2 gives 5.0625 and 0.61; after the fourth tick the
        // particle has removed itself.
        for (int step = 0; step < 4; step++) {
            assertTrue(p.isAlive());
            p.m_5989_();
            assertEquals(3.75F * size[step], p.f_107663_, 1e-5F);
            assertEquals(alpha[step], p.f_107230_);
            assertEquals(0.45F + 0.08F * step, p.f_107226_, 1e-5F);
        }
        assertFalse(p.isAlive());
    }

    @Test
    void theFirstFormAndNoFormPlayNothingAndAStackAlonePlaysTheGlare() {
        assertEquals("none", effect("form s a 10"));
        assertEquals("none", effect("form none"));
        assertEquals("glare", effect("stack k x"));
    }

    @Test
    void mastery15PlaysTheGlareAnd75PlaysFx75() {
        // Exactly 15 still gives the glare and exactly 75 already gives fx75, so the mid effect
        // covers only the values strictly between.
        assertEquals("glare", effect("tick", "form s a 15.0"));
        assertEquals("fx75", effect("form s b 75.0"));
    }

    @Test
    void fourGlaresWithin200TicksHoldTheGlareFor2400Ticks() {
        run("tick");
        // Forms a to d come at ticks 1, 61, 121 and 181, so there are four glares within 180
        // ticks; after that e plays nothing, and so does h's override glare, while mid and fx75
        // still play. Form i comes at tick 2581, exactly 2400 ticks after d, and glares again.
        for (String form : List.of("a", "b", "c", "d")) assertEquals("glare", effect("form s " + form + " 0"));
        assertEquals("none", effect("form s e 0"));
        assertEquals("mid", effect("form s f 40"));
        assertEquals("fx75", effect("form s g 80"));
        assertEquals("none", effect("press B", "form s h 80"));
        assertEquals("glare", effect("press B", "tick 2100", "form s i 0"));
    }

    @Test
    void theStackColourWinsOverTheFormsOverTheCharactersAndABadOneFallsBack() {
        run("aura #0000FF", "tick");
        // Expected in turn: the character's aura when the form names none, the form's own, the
        // stack's, the form's again when the stack's is not #RRGGBB, and the character's when the
        // form's is not.
        assertEquals(List.of("#0000FF", "#00FF00", "#FF0000", "#00FF00", "#0000FF"), List.of(colour("form s a 40"),
                colour("form s b 40 #00FF00"), colour("stack k x #FF0000"), colour("stack k y red"),
                colour("stack none", "form s c 40 red")));
    }

    @Test
    void twoClicksInOneTickCancelAndChatWithNoPlayerIsDropped() {
        // Both clicks of one tick are handled, so V ends where it began.
        assertEquals(List.of("[chat] Aura Glare: OFF", "[chat] Aura Glare: ON", "live 0"), run("press V", "press V", "tick"));
        assertTrue(TransformationEvents.isEnabled());
        // With no client player the toggle still flips, but no chat line is printed.
        Minecraft.m_91087_().f_91074_ = null;
        assertEquals(List.of("live 0"), run("press B", "tick"));
        assertTrue(MasteryGlareSettings.isMasteryOverride());
    }
}
