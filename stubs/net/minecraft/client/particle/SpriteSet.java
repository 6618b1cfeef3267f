package net.minecraft.client.particle;

import java.util.List;

/** Stand-in for Minecraft's sprite set: the textures a particle JSON names, picked by age. */
public final class SpriteSet {
    private final List<String> textures;

    public SpriteSet(List<String> textures) {
        this.textures = List.copyOf(textures);
    }

    public String get(int age, int lifetime) {
        return textures.get(Math.min(age, lifetime) * (textures.size() - 1) / Math.max(lifetime, 1));
    }
}
