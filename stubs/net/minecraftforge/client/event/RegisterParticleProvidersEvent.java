package net.minecraftforge.client.event;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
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

    /** Registers the provider made from the sprite set that assets/NS/particles/NAME.json names; fails if a file is missing. */
    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type,
                                                             Function<SpriteSet, ParticleProvider<T>> factory) {
        String name = ForgeRegistries.PARTICLE_TYPES.entrySet().stream().filter(e -> e.getValue() == type)
                .findFirst().orElseThrow().getKey();
        List<String> textures = new ArrayList<>();
        // The particle JSON and its textures are read here, during registration, unlike Minecraft,
        // which fills the sprite set later when resources load.
        try (Reader json = new InputStreamReader(find(name, "particles/", ".json").openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement texture : JsonParser.parseReader(json).getAsJsonObject().getAsJsonArray("textures")) {
                find(texture.getAsString(), "textures/particle/", ".png");
                textures.add(texture.getAsString());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        engine.register(type, factory.apply(new SpriteSet(textures)));
    }

    private static URL find(String name, String folder, String ending) {
        String[] id = name.split(":");
        String path = "assets/" + id[0] + "/" + folder + id[1] + ending;
        URL url = RegisterParticleProvidersEvent.class.getClassLoader().getResource(path);
        if (url == null) throw new IllegalStateException("Missing " + path);
        return url;
    }
}
