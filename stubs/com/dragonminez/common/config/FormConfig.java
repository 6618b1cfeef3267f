package com.dragonminez.common.config;

import com.dragonminez.client.util.ColorUtils;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the parent mod's form configuration: each form's data by group and form. */
public final class FormConfig {
    private static final Map<Object, FormData> FORMS = new HashMap<>();

    private FormConfig() {
    }

    public static FormData getForm(String group, String form) {
        return FORMS.get(Arrays.asList(group, form));
    }

    public static void setForm(String group, String form, FormData data) {
        FORMS.put(Arrays.asList(group, form), data);
    }

    /** A form's settings; here its aura colour as "#RRGGBB". */
    public static final class FormData {
        private final String auraColor;

        public FormData(String auraColor) {
            this.auraColor = auraColor;
        }

        public String getAuraColor() {
            return auraColor;
        }

        /** The aura colour as red, green and blue from 0 to 1, or null where it is not "#RRGGBB". */
        public float[] getRgbAuraColor() {
            if (auraColor == null || !auraColor.matches("#[0-9A-Fa-f]{6}")) return null;
            return ColorUtils.rgbIntToFloat(Integer.parseInt(auraColor.substring(1), 16));
        }
    }
}
