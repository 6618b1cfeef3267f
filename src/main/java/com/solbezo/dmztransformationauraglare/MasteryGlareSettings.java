/*
 * Holds three switches that steer which transformation effect ServerTransformationEvents picks;
 * TransformationEvents flips them on key presses, and each toggle returns the new value for its
 * chat message.
 */
package com.solbezo.dmztransformationauraglare;

public final class MasteryGlareSettings {
    /**
     * Volatile so a flip is seen by the next read on any thread; a toggle is a read then a write,
     * not one atomic step.
     */
    private static volatile boolean masteryOverride = false;
    private static volatile boolean highMasteryFxEnabled = true;
    private static volatile boolean divineFxEnabled = true;

    private MasteryGlareSettings() {
    }

    public static boolean isMasteryOverride() {
        return masteryOverride;
    }

    public static boolean toggleMasteryOverride() {
        masteryOverride = !masteryOverride;
        return masteryOverride;
    }

    public static boolean isHighMasteryFxEnabled() {
        return highMasteryFxEnabled;
    }

    public static boolean toggleHighMasteryFx() {
        highMasteryFxEnabled = !highMasteryFxEnabled;
        return highMasteryFxEnabled;
    }

    public static boolean isDivineFxEnabled() {
        return divineFxEnabled;
    }

    public static boolean toggleDivineFx() {
        divineFxEnabled = !divineFxEnabled;
        return divineFxEnabled;
    }
}
