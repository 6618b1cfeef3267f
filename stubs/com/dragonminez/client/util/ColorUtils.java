package com.dragonminez.client.util;

/** Stand-in for the parent mod's colour helpers. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** Splits 0xRRGGBB into red, green and blue from 0 to 1. */
    public static float[] rgbIntToFloat(int rgb) {
        return new float[]{(rgb >> 16 & 0xFF) / 255.0F, (rgb >> 8 & 0xFF) / 255.0F, (rgb & 0xFF) / 255.0F};
    }
}
