package com.galrizo.warputils.common.effects;

import com.galrizo.warputils.common.utils.EventBus;

import java.util.HashSet;
import java.util.Set;

public class EffectHandler {
    private EffectHandler() {}

    /**
     * Effects stay queued until their onTick returns true. Without register(), queued effects
     * never run past their first frame.
     */
    private static final Set<EffectTask> tasks = new HashSet<>();

    /**
     * The first frame plays at once, in the tick the task is queued.
     */
    public static void play(EffectTask effect) {
        if (!effect.onTick()) {
            tasks.add(effect);
        }
    }

    /**
     * A null task is a no-op, as a delay without a charge effect has none.
     */
    public static void stop(EffectTask effect) {
        if (effect != null) {
            tasks.remove(effect);
        }
    }

    public static void register() {
        EventBus.registerTickEvents(EffectHandler::onTick);
    }
    private static void onTick() {
        tasks.removeIf(EffectTask::onTick);
    }
}
