package net.minecraftforge.client.event;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in for Forge's particle provider registration event: gives providers to the client's engine. */
public final class RegisterParticleProvidersEvent {
    private final ParticleEngine engine;

    public RegisterParticleProvidersEvent(ParticleEngine engine) {
        this.engine = engine;
    }

    /**
     * Builds the type's sprite set from assets/NAMESPACE/particles/PATH.json and registers the provider
     * that the factory makes of it. Fails when that JSON or a texture it names is missing.
     */
    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type,
                                                             Function<SpriteSet, ParticleProvider<T>> factory) {
        String name = ForgeRegistries.PARTICLE_TYPES.entrySet().stream().filter(e -> e.getValue() == type)
                .map(Map.Entry::getKey).findFirst().orElseThrow(() -> new IllegalStateException("unregistered type"));
        List<String> textures = new ArrayList<>();
        try (InputStream json = open(name, "particles/", ".json")) {
            JsonElement list = JsonParser.parseReader(new InputStreamReader(json, StandardCharsets.UTF_8))
                    .getAsJsonObject().get("textures");
            for (JsonElement texture : list.getAsJsonArray()) {
                open(texture.getAsString(), "textures/particle/", ".png").close();
                textures.add(texture.getAsString());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        engine.register(type, factory.apply(new SpriteSet(textures)));
    }

    private static InputStream open(String name, String folder, String ending) {
        int colon = name.indexOf(':');
        String path = "assets/" + (colon < 0 ? "minecraft" : name.substring(0, colon)) + "/" + folder
                + name.substring(colon + 1) + ending;
        InputStream in = RegisterParticleProvidersEvent.class.getClassLoader().getResourceAsStream(path);
        if (in == null) throw new IllegalStateException("Missing " + path);
        return in;
    }
}
