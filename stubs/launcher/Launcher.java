package launcher;

import com.dragonminez.common.config.FormConfig;
import com.dragonminez.common.stats.StatsProvider;
import com.dragonminez.common.stats.StatsData;
import com.dragonminez.common.stats.character.Character;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.stream.Stream;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Stand-in for the game and Forge: loads the mod found beside META-INF/mods.toml as Forge does, joins
 * a single-player world and drives it with the commands the README lists, one a line.
 */
public final class Launcher {
    private final Consumer<String> out;
    private final IEventBus gameBus = new IEventBus();
    private final List<KeyMapping> keys;
    private final Character character = new Character();
    private final ServerPlayer player;
    public final ParticleEngine particles;

    public Launcher(Consumer<String> out) throws Exception {
        this.out = out;
        particles = new ParticleEngine(new ClientLevel(), this::show);
        IEventBus modBus = new IEventBus();
        List<Class<?>> classes = classes();
        Class<?> mod = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        FMLJavaModLoadingContext.load(modBus);
        mod.getDeclaredConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Subscribers are picked by package and their value() side is never checked, unlike
            // Forge, which matches them by modid and registers only those for the running side; a
            // server-only subscriber would be registered here too.
            if (s != null && c.getPackageName().equals(mod.getPackageName())) {
                (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(c);
            }
        }
        modBus.post(new RegisterEvent());
        RegisterKeyMappingsEvent keyEvent = new RegisterKeyMappingsEvent();
        modBus.post(keyEvent);
        keys = keyEvent.mappings;
        modBus.post(new RegisterParticleProvidersEvent(particles));

        JsonObject lang = JsonParser.parseReader(new InputStreamReader(Launcher.class.getClassLoader().getResourceAsStream(
                "assets/" + mod.getAnnotation(Mod.class).value() + "/lang/en_us.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (KeyMapping k : keys) {
            out.accept("key " + (char) k.getKey() + ": " + lang.get(k.getName()).getAsString()
                    + " [" + lang.get(k.getCategory()).getAsString() + "]");
        }
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(message -> out.accept("[chat] " + message));
        player = new ServerPlayer(new ServerLevel(particles), 0.0D, 64.0D, 0.0D);
        StatsProvider.attach(player, new StatsData(character));
    }

    /** Every class beside META-INF/mods.toml, not yet initialised. */
    private static List<Class<?>> classes() throws Exception {
        ClassLoader loader = Launcher.class.getClassLoader();
        Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(f).toString().replace(f.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
            }
        }
        return classes;
    }

    /** Runs one command; a line it can't read is reported and skipped. */
    public void run(String line) {
        String[] w = line.trim().split("\\s+");
        try {
            switch (w[0]) {
                case "press" -> press(w[1]);
                case "form" -> {
                    if (w[1].equals("none")) {
                        character.setActiveForm(null, null);
                    } else {
                        double mastery = Double.parseDouble(w[3]);
                        character.setActiveForm(w[1], w[2]);
                        character.getFormMasteries().setMastery(w[1], w[2], mastery);
                        FormConfig.setForm(w[1], w[2], new FormConfig.FormData(w.length > 4 ? w[4] : null));
                    }
                }
                case "stack" -> {
                    if (w[1].equals("none")) {
                        character.setActiveStackForm(null, null);
                    } else {
                        character.setActiveStackForm(w[1], w[2]);
                        FormConfig.setForm(w[1], w[2], new FormConfig.FormData(w.length > 3 ? w[3] : null));
                    }
                }
                case "aura" -> {
                    if (!w[1].matches("#[0-9A-Fa-f]{6}")) throw new IllegalArgumentException();
                    character.setAuraColor(Integer.parseInt(w[1].substring(1), 16));
                }
                case "tick" -> tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
                default -> throw new IllegalArgumentException();
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            out.accept("cannot read: " + line);
        }
    }

    /** One click on the registered keys bound to the letter, whose GLFW code is its ASCII code. */
    private void press(String letter) {
        if (!letter.matches("[A-Za-z]")) throw new IllegalArgumentException();
        keys.stream().filter(k -> k.getKey() == letter.toUpperCase(Locale.ROOT).charAt(0)).forEach(KeyMapping::click);
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            // Only the END phase of each tick event is posted, unlike Forge, which posts START and
            // END every tick, so a handler that acts on START never runs here.
            gameBus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            gameBus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            particles.tick();
            out.accept("live " + particles.live.size());
        }
    }

    private void show(Particle p) {
        out.accept(String.format(Locale.ROOT, "particle #%02X%02X%02X size %.3f roll %.2f", Math.round(p.f_107227_ * 255),
                Math.round(p.f_107228_ * 255), Math.round(p.f_107229_ * 255), ((TextureSheetParticle) p).f_107663_, p.f_107226_));
    }

    public static void main(String[] args) throws Exception {
        Launcher launcher = new Launcher(System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            launcher.run(line);
        }
    }
}
