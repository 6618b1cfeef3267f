package com.dragonminez.common.stats;

import java.util.Optional;
import net.minecraft.world.entity.player.Player;

/** Stand-in for the parent mod's stats provider: a player's stats, empty where none are attached. */
public final class StatsProvider {
    private StatsProvider() {
    }

    public static Optional<StatsData> get(StatsCapability capability, Player player) {
        return Optional.ofNullable(capability.attached.get(player));
    }
}
