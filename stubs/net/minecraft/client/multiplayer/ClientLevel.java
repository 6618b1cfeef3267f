package net.minecraft.client.multiplayer;

/** Stand-in for Minecraft's client world; the particles here need nothing of it. */
public class ClientLevel {
}
