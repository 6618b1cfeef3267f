package com.dragonminez.common.stats.extras;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the parent mod's form masteries: a character's mastery of each form, 0 until set. */
public final class FormMasteries {
    private final Map<Object, Double> masteries = new HashMap<>();

    public double getMastery(String group, String form) {
        return masteries.getOrDefault(Arrays.asList(group, form), 0.0);
    }

    public void setMastery(String group, String form, double mastery) {
        masteries.put(Arrays.asList(group, form), mastery);
    }
}
