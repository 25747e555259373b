/*
 * A static registry that holds command builders and callbacks for server ticks, server start,
 * player damage and player death. Features call the register methods. Whatever hooks into the
 * platform calls registerCommands and the on* methods, which run every stored callback in
 * registration order. Nothing is ever removed, so registration has to finish before the matching
 * event fires to take part in it.
 */
package com.galrizo.warputils.common.utils;

import com.galrizo.warputils.common.abstraction.commands.LiteralCommandBuilder;
import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;

public class EventBus {
    private EventBus(){
        throw new UnsupportedOperationException("Utility class");
    }

    /**
     * Builders are only stored here and built when registerCommands runs. An addCommand made after
     * that point is not registered with that dispatcher.
     */
    private static final List<LiteralCommandBuilder> commandBuilders = new ArrayList<>();

    public static void addCommand(LiteralCommandBuilder literalCommandBuilder){
        commandBuilders.add(literalCommandBuilder);
    }

    public static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher){
        for (LiteralCommandBuilder cmd : commandBuilders){
            // build() is called again on every registerCommands call, so each dispatcher gets
            // freshly built nodes.
            dispatcher.register(cmd.build());
        }
    }

    private static final List<Consumer<MinecraftServer>> tickEvents = new ArrayList<>();

    /**
     * Wraps the Runnable so it ignores the server. Both overloads then share one list and keep one
     * order.
     */
    public static void registerTickEvents(Runnable event){
        tickEvents.add(server -> event.run());
    }

    public static void registerTickEvents(Consumer<MinecraftServer> event){
        tickEvents.add(event);
    }

    public static void onTick(MinecraftServer server){
        // Passes the same server to every tick handler in the order they were added.
        tickEvents.forEach(event -> event.accept(server));
    }

    private static final List<Consumer<MinecraftServer>> serverStartEvents = new ArrayList<>();

    public static void registerServerStartEvents(Consumer<MinecraftServer> serverStartEvent){
        serverStartEvents.add(serverStartEvent);
    }

    /**
     * DataSaver registers here. Its reset and load run at whatever position it was added relative
     * to other start handlers.
     */
    public static void onServerStart(MinecraftServer server){
        for (Consumer<MinecraftServer> event : serverStartEvents){
            event.accept(server);
        }
    }

    private static final List<BiConsumer<ServerPlayerWrapper, DamageSource>> damageEvents = new ArrayList<>();

    public static void registerDamageEvents(BiConsumer<ServerPlayerWrapper, DamageSource> damageEvent){
        damageEvents.add(damageEvent);
    }

    /**
     * Runs after a player took damage.
     */
    public static void onDamage(ServerPlayer player, DamageSource source){
        // One wrapper is built per event and shared by every damage handler.
        ServerPlayerWrapper wrapper = new ServerPlayerWrapper(player);
        damageEvents.forEach(event -> event.accept(wrapper, source));
    }

    private static final List<Consumer<ServerPlayerWrapper>> deathEvents = new ArrayList<>();

    public static void registerDeathEvents(Consumer<ServerPlayerWrapper> deathEvent){
        deathEvents.add(deathEvent);
    }

    /**
     * Runs when a player died, while it is still at the place of death.
     */
    public static void onDeath(ServerPlayer player){
        // One wrapper is shared by all death handlers. They all see the player at the place of
        // death.
        ServerPlayerWrapper wrapper = new ServerPlayerWrapper(player);
        deathEvents.forEach(event -> event.accept(wrapper));
    }

}
