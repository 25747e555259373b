/*
 * Fabric entry point: on initialization it runs the shared setup in CommonClass, then connects
 * Fabric server events to the mod's EventBus.
 */
package com.galrizo.warputils;

import com.galrizo.warputils.common.utils.EventBus;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerPlayer;

public class WarpUtils implements ModInitializer {

    @Override
    public void onInitialize() {
        CommonClass.init();
        registerEvents();
    }

    public void registerEvents() {
        // Runs each time the server builds its command tree and hands the dispatcher to EventBus.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
            EventBus.registerCommands(dispatcher)
        );

        // Runs once at the end of every server tick.
        ServerTickEvents.END_SERVER_TICK.register(EventBus::onTick);

        ServerLifecycleEvents.SERVER_STARTED.register(EventBus::onServerStart);

        // Only players are handed on.
        ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, source, baseDamageTaken, damageTaken, blocked) -> {
            // The damage amounts and the blocked flag are dropped; only the player and the damage
            // source are passed on.
            if (entity instanceof ServerPlayer player) {
                EventBus.onDamage(player, source);
            }
        });
        // Deaths of entities that are not players are ignored here as well.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof ServerPlayer player) {
                EventBus.onDeath(player);
            }
        });
    }
}
