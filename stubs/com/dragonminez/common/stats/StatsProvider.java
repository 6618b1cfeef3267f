package com.dragonminez.common.stats;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.world.entity.player.Player;

/** Stand-in for the parent mod's stats provider: the stats attached to each player. */
public final class StatsProvider {
    private static final Map<Player, StatsData> ATTACHED = new WeakHashMap<>();

    private StatsProvider() {
    }

    public static void attach(Player player, StatsData stats) {
        ATTACHED.put(player, stats);
    }

    public static Optional<StatsData> get(StatsCapability capability, Player player) {
        return Optional.ofNullable(ATTACHED.get(player));
    }
}
