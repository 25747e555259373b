/*
 * Hands NeoForge server events on to the mod's own EventBus class: command registration, the end
 * of each server tick, server start, and damage and death. Damage and death are passed on only
 * when the entity is a ServerPlayer. Each handler is static and keeps no state; it passes the
 * dispatcher, the server, or the player and damage source straight on.
 */
package com.galrizo.warputils;

import com.galrizo.warputils.common.utils.EventBus;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber
public class EventHandler {
    @SubscribeEvent
    public static void onCommandRegister(RegisterCommandsEvent event) {
        EventBus.registerCommands(event.getDispatcher());
    }
    
    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        EventBus.onTick(event.getServer());
    }
    
    @SubscribeEvent
    public static void onServerStart(ServerStartedEvent event) {
        EventBus.onServerStart(event.getServer());
    }

    /**
     * Post runs after the damage was dealt; only players are handed on.
     */
    @SubscribeEvent
    public static void onDamage(LivingDamageEvent.Post event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            EventBus.onDamage(player, event.getSource());
        }
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            EventBus.onDeath(player);
        }
    }
}
