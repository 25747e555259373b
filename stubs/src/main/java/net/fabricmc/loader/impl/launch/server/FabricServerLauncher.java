// Stand-in for the Fabric Loader's server launch: the console host of the stand-in server. It runs the
// main entrypoints that fabric.mod.json files on the classpath name (once, as the loader does),
// starts a server in the game folder (the working directory), fires the Fabric events, and reads
// console lines (see USAGE).
package net.fabricmc.loader.impl.launch.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;
import java.util.function.Consumer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;

public class FabricServerLauncher {
    public static final String USAGE = """
            join <name> | op <name> | <name> /<command> | /<command> | tick [n]
            move <name> <x> <y> <z> [dim] | hurt <name> [<player>|mob] | kill <name> | restart | quit""";

    private static boolean modsInitialized;

    private final Path gameFolder;
    private final Consumer<String> output;
    private MinecraftServer server;

    public FabricServerLauncher(Path gameFolder, Consumer<String> output) {
        this.gameFolder = gameFolder;
        this.output = output;
    }

    public static void main(String[] args) throws IOException {
        FabricServerLauncher launcher = new FabricServerLauncher(Path.of(""), System.out::println);
        launcher.start();
        System.out.println(USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!launcher.run(line)) return;
        }
        launcher.stop();
    }

    /** Runs every main entrypoint once per process, as the loader does before any server starts. */
    private static synchronized void initializeMods() throws IOException {
        if (modsInitialized) return;
        modsInitialized = true;
        for (URL url : Collections.list(FabricServerLauncher.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has("main")) continue;
                for (JsonElement entry : entrypoints.getAsJsonArray("main")) {
                    String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                    ((ModInitializer) Class.forName(className).getDeclaredConstructor().newInstance()).onInitialize();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not run an entrypoint of " + url, e);
            }
        }
    }

    public void start() throws IOException {
        initializeMods();
        server = new MinecraftServer(gameFolder, output);
        // The registry access handed to listeners is null here, unlike Fabric, which passes the
        // server's CommandBuildContext, so a listener that calls anything on it fails with a
        // NullPointerException.
        CommandRegistrationCallback.EVENT.invoker().register(server.getCommands().getDispatcher(), null, Commands.CommandSelection.DEDICATED);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        output.accept("[server] Done: the world is " + gameFolder.toAbsolutePath().resolve("world").normalize());
    }

    public void stop() {
        server.saveEverything();
        output.accept("[server] Saved the world and stopped");
    }

    public MinecraftServer getServer() { return server; }

    /** Runs one console line; false once the server has quit. */
    public boolean run(String line) throws IOException {
        String[] words = line.trim().split("\\s+");
        String command = words[0];
        if (command.startsWith("/")) {
            server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), line.trim());
        } else if (command.equals("join") && words.length == 2) {
            ServerLevel overworld = server.overworld();
            ServerPlayer player = new ServerPlayer(overworld, words[1]);
            BlockPos spawn = overworld.getRespawnData().pos();
            player.setPos(spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5);
            server.getPlayerList().placeNewPlayer(player);
            output.accept("[server] " + words[1] + " joined the game");
        } else if (command.equals("op") && words.length == 2) {
            server.getPlayerList().op(words[1]);
            output.accept("[server] Made " + words[1] + " a server operator");
        } else if (command.equals("tick") && words.length <= 2) {
            for (int n = words.length == 2 ? Integer.parseInt(words[1]) : 1; n > 0; n--) {
                server.tickServer();
                ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
            }
        } else if (command.equals("restart") && words.length == 1) {
            stop();
            start();
        } else if (command.equals("quit") && words.length == 1) {
            stop();
            return false;
        } else if (isPlayerAction(command) && words.length >= 2 && server.getPlayerList().getPlayerByName(words[1]) != null) {
            runPlayerAction(words, server.getPlayerList().getPlayerByName(words[1]));
        } else if (words.length >= 2 && words[1].startsWith("/") && server.getPlayerList().getPlayerByName(command) != null) {
            ServerPlayer player = server.getPlayerList().getPlayerByName(command);
            server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line.trim().substring(command.length()).trim());
        } else {
            output.accept("[server] Unknown line (or no such player): " + line + "\n" + USAGE);
        }
        server.reportParticles();
        return true;
    }

    private static boolean isPlayerAction(String word) {
        return word.equals("move") || word.equals("hurt") || word.equals("kill");
    }

    private void runPlayerAction(String[] words, ServerPlayer player) {
        String name = player.getName().getString();
        switch (words[0]) {
            case "move" -> {
                ServerLevel level = words.length > 5
                        ? server.getLevel(ResourceKey.create(Registries.DIMENSION, Identifier.parse(words[5])))
                        : player.level();
                player.setServerLevel(level);
                player.setPos(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                output.accept("[server] " + name + " walked to " + level.dimension().identifier() + " " + words[2] + " " + words[3] + " " + words[4]);
            }
            case "hurt" -> {
                Entity attacker = words.length < 3 ? null
                        : words[2].equals("mob") ? new Zombie(player.level()) : server.getPlayerList().getPlayerByName(words[2]);
                output.accept("[server] " + name + " was hurt" + (attacker == null ? "" : " by " + attacker.getName().getString()));
                // The damage amounts are fixed at 1 and 1 and blocked is always false, whatever
                // the attacker; in Minecraft this event carries the amounts of the hit that was
                // actually applied.
                ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(player, new DamageSource(attacker), 1, 1, false);
            }
            default -> {
                output.accept("[server] " + name + " died");
                ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(player, new DamageSource(null));
                BlockPos spawn = server.overworld().getRespawnData().pos();
                // The same ServerPlayer object goes straight back to world spawn with its fields
                // kept; in Minecraft a dead player waits to respawn, and respawning replaces them
                // with a new ServerPlayer, so state held on the old object does not carry over
                // there.
                player.teleportTo(server.overworld(), spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5, java.util.Set.of(), 0, 0, false);
            }
        }
    }
}
