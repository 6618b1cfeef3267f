package com.dragonminez.common.stats;

/** Stand-in for the parent mod's stats capability, the key under which players carry their stats. */
public final class StatsCapability {
    public static final StatsCapability INSTANCE = new StatsCapability();

    private StatsCapability() {
    }
}
