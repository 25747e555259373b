package com.galrizo.warputils;

import com.galrizo.warputils.common.utils.EventBus;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Static handlers found through the annotation; each forwards the dispatcher or server to the
 * common EventBus.
 */
@EventBusSubscriber
public class EventHandler {
    @SubscribeEvent
    public static void onCommandRegister(RegisterCommandsEvent event) {
        EventBus.registerCommands(event.getDispatcher());
    }
    
    /**
     * Post runs after each server tick's work.
     */
    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        EventBus.onTick(event.getServer());
    }
    
    @SubscribeEvent
    public static void onServerStart(ServerStartedEvent event) {
        EventBus.onServerStart(event.getServer());
    }
}
