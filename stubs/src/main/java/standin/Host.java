// The stand-in host: loads the mod from its mods.toml as FML does and runs one integrated server with
// one client. main is the start: it joins a player and runs console lines as commands.
package standin;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.mcreator.minepiece.network.MinepieceModVariables;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import org.spongepowered.asm.mixin.MixinEnvironment;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;

public final class Host {
    /** FML's mod event bus. */
    public static final EventBus MOD_BUS = new EventBus();
    /** The other mods' registration classes, loaded first. */
    private static final String[] OTHER_MODS = {"net.mcreator.minepiece.init.MinepieceModItems",
            "net.mcreator.minepiece.init.MinepieceModEntities", "xyz.pixelatedw.mineminenomi.init.ModBlocks",
            "com.youpiece.skillz.gear4.Gear4Controller"};
    private static MinecraftServer server;

    /** Loads the mod and starts the server, once; later calls return the running server. */
    public static synchronized MinecraftServer boot() throws Exception {
        if (server != null) return server;
        for (String registration : OTHER_MODS) Class.forName(registration);
        URI toml = ClassLoader.getSystemResource("META-INF/mods.toml").toURI();
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(read("META-INF/mods.toml"));
        String id = modId.find() ? modId.group(1) : "";
        new JsonParser().parse(read("assets/" + id + "/lang/en_us.json")).getAsJsonObject().entrySet()
                .forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        Path root = toml.getScheme().equals("jar") ? FileSystems.newFileSystem(toml, Map.of()).getPath("/")
                : Path.of(toml).getParent().getParent();
        // Only classes naming the Mod annotations are loaded: Mixin forbids loading a mixin class.
        List<Class<?>> annotated = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                if (new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod")) {
                    String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
                    annotated.add(Class.forName(name));
                }
            }
        }
        for (Class<?> type : annotated) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(id)) type.getConstructor().newInstance();
        }
        for (Class<?> type : annotated) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(id)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        MOD_BUS.post(new RegisterKeyMappingsEvent(Minecraft.m_91087_().f_91066_));
        server = new MinecraftServer(Files.createTempDirectory("world"));
        // Commands are registered only once, at boot, while the game posts this event again when
        // data packs reload.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
        return server;
    }

    private static String read(String resource) throws Exception {
        try (InputStream in = ClassLoader.getSystemResourceAsStream(resource)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A player logs in with the other mods' capabilities, playing on this host's client. */
    public static ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(server, name);
        var variables = new MinepieceModVariables.PlayerVariables();
        player.capabilities.put(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, variables);
        player.capabilities.put(DevilFruitCapability.INSTANCE, new DevilFruitCapability());
        player.capabilities.put(EntityStatsCapability.INSTANCE, new EntityStatsCapability());
        server.players.add(player);
        Minecraft client = Minecraft.m_91087_();
        // Only one client exists, so a new join takes it over and unlinks the previous player's
        // server side from it.
        if (client.f_91074_ != null) client.f_91074_.server.client = null;
        player.client = client.f_91074_ = new LocalPlayer(player);
        client.connection = new ClientPacketListener(player);
        variables.syncPlayerVariables(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public static void logout(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        server.players.remove(player);
        if (player.client != null) {
            Minecraft.m_91087_().f_91074_ = null;
            Minecraft.m_91087_().connection = null;
            player.client = null;
        }
    }

    /** One server tick (each player ticks between START and END), then one client tick. */
    public static void tick() {
        // Only player and client tick events are posted, with no server or level tick events as
        // the game fires.
        server.tickCount++;
        for (ServerPlayer player : List.copyOf(server.players)) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            player.f_19797_++;
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** A key in GLFW terms (action 0 release, 1 press, 2 repeat): its mappings follow, then InputEvent.Key is posted. */
    public static void key(int key, int action) {
        InputConstants.Key input = InputConstants.m_84827_(key, 0);
        for (KeyMapping mapping : Minecraft.m_91087_().f_91066_.f_92059_) {
            if (action != 2 && mapping.key.equals(input)) mapping.m_7249_(action == 1);
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 0, action, 0));
    }

    public static void main(String[] args) throws Exception {
        // Loads every mixin target now, so each mixin applies, or fails the start, at once.
        MixinEnvironment.getCurrentEnvironment().audit();
        MinecraftServer server = boot();
        ServerPlayer player = join("Player");
        CommandSourceStack console = new CommandSourceStack(server, null, 4);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null; ) {
            if (line.isBlank()) continue;
            try {
                server.dispatcher.execute(line.strip().replaceFirst("^/", ""), console);
            } catch (CommandSyntaxException exception) {
                System.out.println(exception.getMessage());
            }
            // Time advances one tick per console line, not twenty times a second as in the game.
            tick();
        }
        logout(player);
    }
}
