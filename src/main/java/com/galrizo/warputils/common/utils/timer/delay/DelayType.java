package com.galrizo.warputils.common.utils.timer.delay;

import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.common.language.MessageManager;
import com.galrizo.warputils.features.back.config.BackConfig;
import com.galrizo.warputils.features.homes.HomesConfig;
import com.galrizo.warputils.features.tpas.TpaConfig;
import com.galrizo.warputils.features.tpr.TprConfig;
import com.galrizo.warputils.features.warps.WarpConfig;

import java.util.function.Supplier;

/**
 * Each type reads its tick count from its feature's config and sends progress under its own
 * translation key.
 */
public enum DelayType {

    // Modify the config files to change delays of types
    Home(HomesConfig::getDelay, "feature.homes.teleporting"),
    Tpa(TpaConfig::getDelay, "feature.tpas.teleporting"),
    Tpr(TprConfig::getDelay, "feature.tpr.teleporting"),
    Warp(WarpConfig::getDelay, "feature.warps.teleporting"),
    Back(BackConfig::getDelay, "feature.back.teleporting");

    private final Supplier<Integer> delay;
    private final String translationKey;

    DelayType(Supplier<Integer> delay, String translationKey) {
        this.delay = delay;
        this.translationKey = translationKey;
    }

    /**
     * Gets the number of ticks this type has
     *
     * @return The number of ticks
     */
    public int get() {
        // Reads the config on every call, so each call reflects the current setting.
        return delay.get();
    }

    /**
     * Sends the delay message of the type to `player`
     *
     * @param player The player to send the message to
     * @param remainingTicks The number of ticks remaining
     */
    public void message(ServerPlayerWrapper player, int remainingTicks) {
        DelayProgressDisplay delayDisplay = MessageManager.getDelayDisplay(player.getUUID());

        if (delayDisplay == DelayProgressDisplay.None) {
            return;
        }

        String message;

        if (delayDisplay == DelayProgressDisplay.Percentage) {
            // The last message (at 4 or fewer remaining) always shows 100. Otherwise elapsed is a
            // share of the current config value: delay 100 with 40 remaining gives 60%.
            int percentage = (remainingTicks <= Delay.CHARGE_PROGRESS_INTERVAL ?
                    100 :
                    (int) Math.round((double) (delay.get() - remainingTicks) / delay.get() * 100));

            message = percentage + "%";
        } else {
            // 20 ticks per second, rounded to nearest: 30 ticks gives 1.5, shown as 2s.
            message = (int) Math.round(remainingTicks / 20d) + "s";
        }

        // Progress always goes to the action bar whatever the player's usual message target.
        MessageManager.sendMessage(player, translationKey, MessageManager.ForcedTarget.ActionBar, message);
    }
}
