// Stand-in for the host's dedicated server start: one level and a console, the mod loaded and its commands registered.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;

public final class Server {
    private static final Map<String, Server> STARTED = new HashMap<>();

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.createLevel(Level.OVERWORLD);
    public final CommandSourceStack console = server.createCommandSourceStack();

    private Server(String modId) {
        ModLoader.load(modId, Dist.DEDICATED_SERVER);
        server.getCommands();
    }

    /**
     * The game bus lives once a JVM, so a mod is loaded once and every caller shares its server.
     */
    public static synchronized Server start(String modId) {
        return STARTED.computeIfAbsent(modId, Server::new);
    }

    /**
     * A player comes online and is added to the level at x, z.
     */
    public ServerPlayer join(double x, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(x, 64, z);
        server.getPlayerList().getPlayers().add(player);
        level.addFreshEntity(player);
        return player;
    }

    /**
     * An entity of the type at x, z of the level, not yet added to it.
     */
    public <T extends Entity> T create(EntityType<T> type, double x, double z) {
        T entity = type.create(level);
        entity.setPos(x, 64, z);
        return entity;
    }

    /**
     * Another level of the server, such as the_nether.
     */
    public ServerLevel createLevel(String name) {
        return server.createLevel(ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace(name)));
    }

    /**
     * The level ticks the given number of times.
     */
    public void tick(int times) {
        for (int i = 0; i < times; i++) level.tick(() -> true);
    }

    public int run(CommandSourceStack source, String command) {
        return server.getCommands().performPrefixedCommand(source, command);
    }

    /**
     * Runs each line as a console command and prints what it sends to the console.
     */
    public void console(BufferedReader in, PrintStream out) throws IOException {
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            List<Component> sent = console.getMessages();
            int before = sent.size();
            out.println("> " + line);
            run(console, line);
            sent.subList(before, sent.size()).forEach(message -> out.println(message.getString()));
        }
    }
}
