package net.minecraft.client;

/** Stand-in for Minecraft's key mapping: a named key that queues the clicks it receives. */
public class KeyMapping {
    private final String name;
    private final int key;
    private final String category;
    private int clicks;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public int getKey() {
        return key;
    }

    public String getCategory() {
        return category;
    }

    /** Queues one click, as a press of the bound key does. */
    public void click() {
        clicks++;
    }

    /** Answers true once for each queued click. */
    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
