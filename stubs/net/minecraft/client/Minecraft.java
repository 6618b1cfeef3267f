package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

/** Stand-in for the Minecraft client: holds the local player, null until a world is joined. */
public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;

    private Minecraft() {
    }

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
