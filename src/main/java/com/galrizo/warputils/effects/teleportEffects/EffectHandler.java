package com.galrizo.warputils.effects.teleportEffects;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class EffectHandler {
    private EffectHandler() {}

    /**
     * Effects stay queued until their onTick returns true. Without register(), queued effects
     * never run.
     */
    private static final Set<TeleportEffect> tasks = new HashSet<>();

    public static void play(TeleportEffect effect) {
        tasks.add(effect);
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> onTick());
    }
    private static void onTick() {
        tasks.removeIf(TeleportEffect::onTick);
    }
}
