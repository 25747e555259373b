package com.galrizo.warputils.common.utils.timer.delay;

import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.common.effects.EffectsManager;
import com.galrizo.warputils.common.effects.config.EffectsConfig;
import com.galrizo.warputils.common.language.MessageManager;
import com.galrizo.warputils.common.utils.EventBus;
import com.galrizo.warputils.features.tplock.TplockManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * Holds at most one delay per player UUID and ticks all of them from the server tick event.
 */
public class DelayManager {

    private DelayManager() {
        throw new UnsupportedOperationException("Utility class");
    }

    private static final Map<UUID, Delay> delays = new HashMap<>();

    /**
     * Starts a delay and stores it, or teleports right away if the delay is zero
     *
     * @param delayType      The type of delay to start
     * @param player         The player the delay is applied to
     * @param teleportAction The action (anonymous function) that actually does the teleportation
     */
    public static void startDelay(DelayType delayType, ServerPlayerWrapper player,
            Consumer<ServerPlayerWrapper> teleportAction) {
        // A player whose teleports an operator locked goes nowhere until the lock ends.
        if (TplockManager.isTpLocked(player)) {
            MessageManager.sendMessage(player, "feature.tplock.locked", MessageManager.ForcedTarget.None);
            return;
        }
        // Any running delay is cancelled first so its charge effect stops and the player is told
        // before it is replaced.
        cancelDelayIfPresent(player);
        // Only a zero delay skips storage. It runs the effects and teleport in the same order
        // Delay uses.
        if (delayType.get() == 0) {
            if (!EffectsConfig.disabled()) {
                EffectsManager.getTeleportEffect(player.getUUID()).play(player);
            }

            teleportAction.accept(player);

            if (!EffectsConfig.disabled()) {
                EffectsManager.getArrivalEffect(player.getUUID()).play(player);
            }
            return;
        }

        delays.put(player.getUUID(), new Delay(delayType, player, teleportAction));
    }

    /**
     * If a delay is present for the player, cancels it
     * @param player The player to cancel the delay for
     */
    public static void cancelDelayIfPresent(ServerPlayerWrapper player) {
        // Removed before checking, so finished entries are also dropped here without a message.
        Delay delay = delays.remove(player.getUUID());

        if (delay == null || delay.isInactive()) {
            return;
        }

        delay.cancel();
        MessageManager.sendMessage(player, "common.delay.cancelled", MessageManager.ForcedTarget.None);
    }

    /**
     * Clears all delays
     */
    public static void reset() {
        // Drops the entries only; charge effects are not stopped and no messages are sent.
        delays.clear();
    }

    public static void register() {
        EventBus.registerTickEvents(DelayManager::onTick);
    }

    private static final short CLEANUP_INTERVAL = 20;
    private static short tickCounter = 0;
    private static void onTick() {
        if (delays.isEmpty()) {
            return;
        }

        delays.forEach((uuid, delay) -> delay.onTick());

        // Counts only ticks with at least one delay and wraps in 0..19, so inactive entries are
        // purged every 20th such tick.
        tickCounter = (short) (++tickCounter % CLEANUP_INTERVAL);
        if (tickCounter != 0) {
            return;
        }

        delays.entrySet().removeIf(entry -> entry.getValue().isInactive());
    }
}
