/*
 * Keeps at most one pending teleport Delay per player in a static map and advances all of them at
 * the end of every server tick once register has run. Starting a new delay replaces any existing
 * one, and finished or cancelled delays stay in the map until the periodic cleanup removes them.
 */
package com.galrizo.warputils.utils.delays;

import com.galrizo.warputils.effects.EffectsManager;
import com.galrizo.warputils.effects.config.EffectsConfig;
import com.galrizo.warputils.features.warps.commands.WarpMessages;
import com.galrizo.warputils.utils.FeedbackManager;
import com.galrizo.warputils.utils.Messages;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class DelayManager
{
    private DelayManager() { }

    private static final Map<UUID, Delay> delays = new HashMap<>();
    private static final short CLEANUP_INTERVAL = 20; // 1 second

    public static void startDelay(@NotNull DelayType delayType, @NotNull class_3222 playerSource, Consumer<class_3222> teleportAction)
    {
        // Any earlier delay is dropped first, so a player never has two pending teleports; the
        // player is told only if that delay was still running.
        cancelDelayIfPresent(playerSource);

        // Delay is 0, just teleport instead
        if (delayType.get() == 0)
        {
            // This path plays departure effect, action and arrival effect in the same order as
            // Delay does at the end of its countdown, but creates no entry and sends no start
            // message.
            if (!EffectsConfig.areEffectsDisabled())
            {
                EffectsManager.getTeleportEffect(playerSource.method_5667()).playEffect(playerSource);
            }
            teleportAction.accept(playerSource);

            if (!EffectsConfig.areEffectsDisabled())
            {
                EffectsManager.getArrivalEffect(playerSource.method_5667()).playEffect(playerSource);
            }

            return;
        }

        delays.put(playerSource.method_5667(), new Delay(delayType, playerSource, teleportAction));
        if (delayType.equals(DelayType.Warp))
        {
            FeedbackManager.sendPlayerFeedback(playerSource, WarpMessages.WARPING);
        }
        else
        {
            FeedbackManager.sendPlayerFeedback(playerSource, Messages.TELEPORTING);
        }
    }

    public static void cancelDelayIfPresent(@NotNull class_3222 playerSource)
    {
        Delay delay = delays.remove(playerSource.method_5667());
        // A delay that already finished or was cancelled but has not been cleaned up yet is
        // removed quietly, with no cancellation message.
        if (delay == null || delay.isInactive())
        {
            return;
        }

        FeedbackManager.sendPlayerFeedback(playerSource, Messages.DELAY_CANCELLED);
    }

    public static void reset()
    {
        delays.clear();
    }

    public static void register()
    {
        ServerTickEvents.END_SERVER_TICK.register(server -> onTick());
    }

    private static short tickCounter = 0;
    private static void onTick()
    {
        if (delays.isEmpty())
        {
            return;
        }

        delays.forEach((uuid, delay) -> delay.onTick());

        // The counter cycles 1, 2, ..., 19, 0, so inactive delays are purged on every 20th tick
        // that has pending delays; it does not advance while the map is empty.
        tickCounter = (short)(++tickCounter % CLEANUP_INTERVAL);
        if (tickCounter != 0)
        {
            return;
        }

        // Between purges inactive delays stay in the map, where Delay.onTick returns at once for
        // them.
        delays.entrySet().removeIf(entry -> entry.getValue().isInactive());
    }
}
