// Stand-in for Minecraft 1.21.11 (Mojang names): same names as the real API, for the members this mod calls.
// The world lives in <game folder>/world: the game time in level.dat, saved data in data/, both in
// the stand-in's own format; operators in <game folder>/ops.txt. Everything shown goes to output.
package net.minecraft.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.permissions.PermissionLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class MinecraftServer {
    private final Path gameFolder;
    private final Path worldFolder;
    private final Consumer<String> output;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final DimensionDataStorage dataStorage;
    private final PlayerList playerList;
    private final Commands commands = new Commands();
    private long gameTime;

    public MinecraftServer(Path gameFolder, Consumer<String> output) {
        this.gameFolder = gameFolder;
        this.worldFolder = gameFolder.resolve("world");
        this.output = output;
        try {
            Path levelDat = worldFolder.resolve("level.dat");
            if (Files.exists(levelDat)) {
                try (DataInputStream in = new DataInputStream(Files.newInputStream(levelDat))) {
                    gameTime = CompoundTag.read(in).getLong("Time").orElse(0L);
                }
            }
            Path ops = gameFolder.resolve("ops.txt");
            playerList = new PlayerList(new TreeSet<>(Files.exists(ops) ? Files.readAllLines(ops) : java.util.List.of()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        dataStorage = new DimensionDataStorage(worldFolder.resolve("data"));
        for (ResourceKey<Level> key : java.util.List.of(Level.OVERWORLD, Level.NETHER, Level.END)) {
            levels.put(key, new ServerLevel(this, key, dataStorage));
        }
    }

    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }

    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }

    public PlayerList getPlayerList() { return playerList; }

    public Commands getCommands() { return commands; }

    public long getGameTime() { return gameTime; }

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, null, PermissionLevel.OWNERS); }

    /** One game tick; the loader fires its end-of-tick event after it. */
    public void tickServer() { gameTime++; }

    public void log(String line) { output.accept(line); }

    /** Prints the particles each level sent since the last call. */
    public void reportParticles() {
        for (ServerLevel level : levels.values()) {
            String counts = level.takeParticleCounts();
            if (counts != null) log("[particles " + level.dimension().identifier() + "] " + counts);
        }
    }

    /** The text of a message, each click action shown in braces after the text it is on. */
    public static String render(Component component) {
        StringBuilder out = new StringBuilder(component.text());
        component.getSiblings().forEach(sibling -> out.append(render(sibling)));
        if (component.getStyle().getClickEvent() != null) out.append("{").append(component.getStyle().getClickEvent()).append("}");
        return out.toString();
    }

    public void saveEverything() {
        dataStorage.saveAndJoin();
        try {
            Files.createDirectories(worldFolder);
            CompoundTag levelData = new CompoundTag();
            levelData.putLong("Time", gameTime);
            try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(worldFolder.resolve("level.dat")))) {
                levelData.write(out);
            }
            Files.write(gameFolder.resolve("ops.txt"), playerList.getOps());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
