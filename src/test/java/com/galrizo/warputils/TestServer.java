package com.galrizo.warputils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.suggestion.Suggestion;

import net.fabricmc.loader.impl.launch.server.FabricServerLauncher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * The stand-in server console as a player or owner types into it, the mod started through
 * fabric.mod.json. The mod is started once per test run, as the loader does once per process, so
 * tests use player names of their own.
 */
public final class TestServer {
    private final List<String> output = new ArrayList<>();
    private final FabricServerLauncher launcher;

    public TestServer(Path gameFolder) {
        launcher = new FabricServerLauncher(gameFolder, output::add);
        try {
            launcher.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs console lines and returns what they printed. */
    public List<String> run(String... lines) {
        int from = output.size();
        try {
            for (String line : lines) {
                launcher.run(line);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return List.copyOf(output.subList(from, output.size()));
    }

    public ServerPlayer player(String name) {
        return launcher.getServer().getPlayerList().getPlayerByName(name);
    }

    public MinecraftServer server() {
        return launcher.getServer();
    }

    /** What the game suggests to the player for the typed command line (without the slash). */
    public List<String> suggestions(String playerName, String input) {
        CommandDispatcher<CommandSourceStack> dispatcher = server().getCommands().getDispatcher();
        CommandSourceStack source = player(playerName).createCommandSourceStack();
        return dispatcher.getCompletionSuggestions(dispatcher.parse(input, source)).join().getList().stream()
                .map(Suggestion::getText).toList();
    }
}
