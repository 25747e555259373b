package com.galrizo.warputils.common.utils;

import com.galrizo.warputils.common.abstraction.commands.LiteralCommandBuilder;
import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;

public class EventBus {
    private EventBus(){
        throw new UnsupportedOperationException("Utility class");
    }

    /**
     * Builders are built only when registerCommands runs, so commands added after that call are
     * not registered.
     */
    private static final List<LiteralCommandBuilder> commandBuilders = new ArrayList<>();

    public static void addCommand(LiteralCommandBuilder literalCommandBuilder){
        commandBuilders.add(literalCommandBuilder);
    }

    public static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher){
        for (LiteralCommandBuilder cmd : commandBuilders){
            dispatcher.register(cmd.build());
        }
    }

    private static final List<Consumer<MinecraftServer>> tickEvents = new ArrayList<>();

    public static void registerTickEvents(Runnable event){
        // Adapts a Runnable to the server-taking form and ignores the server.
        tickEvents.add(server -> event.run());
    }

    public static void registerTickEvents(Consumer<MinecraftServer> event){
        tickEvents.add(event);
    }

    public static void onTick(MinecraftServer server){
        // Runs handlers in registration order. An exception stops the remaining handlers for that
        // tick.
        tickEvents.forEach(event -> event.accept(server));
    }

    private static final List<Consumer<MinecraftServer>> serverStartEvents = new ArrayList<>();

    public static void registerServerStartEvents(Consumer<MinecraftServer> serverStartEvent){
        serverStartEvents.add(serverStartEvent);
    }

    public static void onServerStart(MinecraftServer server){
        // Handlers run in registration order, so the DataSaver load runs at the point where init()
        // registered it.
        for (Consumer<MinecraftServer> event : serverStartEvents){
            event.accept(server);
        }
    }


}
