package com.dragonminez.common.stats;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.player.Player;

/** Stand-in for the parent mod's stats capability: the stats attached to each player. */
public final class StatsCapability {
    public static final StatsCapability INSTANCE = new StatsCapability();
    final Map<Player, StatsData> attached = new WeakHashMap<>();

    private StatsCapability() {
    }

    public void attach(Player player, StatsData stats) {
        attached.put(player, stats);
    }
}
