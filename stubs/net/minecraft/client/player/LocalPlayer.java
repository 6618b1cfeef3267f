package net.minecraft.client.player;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's client player: hands each message it is shown to the chat. */
public class LocalPlayer {
    private final Consumer<String> chat;

    public LocalPlayer(Consumer<String> chat) {
        this.chat = chat;
    }

    public void m_5661_(Component message, boolean overlay) {
        chat.accept(message.getString());
    }
}
