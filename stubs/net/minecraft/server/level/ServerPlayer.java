package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

/** Stand-in for Minecraft's server player: a player in a server world. */
public class ServerPlayer extends Player {
    private final ServerLevel level;

    public ServerPlayer(ServerLevel level, double x, double y, double z) {
        super(x, y, z);
        this.level = level;
    }

    public ServerLevel m_284548_() {
        return level;
    }
}
