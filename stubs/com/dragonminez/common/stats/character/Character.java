package com.dragonminez.common.stats.character;

import com.dragonminez.client.util.ColorUtils;
import com.dragonminez.common.config.FormConfig;
import com.dragonminez.common.stats.extras.FormMasteries;

/** Stand-in for the parent mod's character: its aura colour, masteries and active forms. */
public final class Character {
    private final FormMasteries formMasteries = new FormMasteries();
    private int auraColor = 0xFFFFFF;
    private String activeFormGroup;
    private String activeForm;
    private String activeStackFormGroup;
    private String activeStackForm;

    public FormMasteries getFormMasteries() {
        return formMasteries;
    }

    public float[] getRgbAuraColor() {
        return ColorUtils.rgbIntToFloat(auraColor);
    }

    public void setAuraColor(int auraColor) {
        this.auraColor = auraColor;
    }

    public String getActiveFormGroup() {
        return activeFormGroup;
    }

    public String getActiveForm() {
        return activeForm;
    }

    public void setActiveForm(String group, String form) {
        activeFormGroup = group;
        activeForm = form;
    }

    public String getActiveStackFormGroup() {
        return activeStackFormGroup;
    }

    public String getActiveStackForm() {
        return activeStackForm;
    }

    public void setActiveStackForm(String group, String form) {
        activeStackFormGroup = group;
        activeStackForm = form;
    }

    public FormConfig.FormData getActiveFormData() {
        return FormConfig.getForm(activeFormGroup, activeForm);
    }

    public FormConfig.FormData getActiveStackFormData() {
        return FormConfig.getForm(activeStackFormGroup, activeStackForm);
    }
}
