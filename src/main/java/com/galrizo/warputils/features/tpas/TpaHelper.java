/*
 * Holds two guard checks for TPA commands. Each sends its own feedback message to the player when
 * the check trips and returns true, so a caller only has to stop on true.
 */
package com.galrizo.warputils.features.tpas;

import com.galrizo.warputils.features.tpas.commands.TpaMessages;
import com.galrizo.warputils.utils.FeedbackManager;
import com.galrizo.warputils.utils.cooldowns.CooldownManager;
import com.galrizo.warputils.utils.cooldowns.CooldownType;

import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class TpaHelper {

    private TpaHelper() {
    }

    public static boolean selfTpa(@NotNull class_3222 sender, @NotNull class_3222 receiver) {
        // Players are compared by the value from method_5667, not by object identity.
        if (sender.method_5667().equals(receiver.method_5667())) {
            FeedbackManager.sendPlayerFeedback(sender, TpaMessages.SELF_TPA);
            return true;
        }
        return false;
    }

    public static boolean onCooldown(@NotNull class_3222 playerSource) {
        // When on cooldown, the remaining value is read again from CooldownManager and turned into
        // the seconds message.
        if (!CooldownManager.onCooldown(playerSource, CooldownType.Tpa))
            return false;
        FeedbackManager.sendPlayerFeedback(playerSource,
                TpaMessages.onCooldown(CooldownManager.getCooldown(playerSource, CooldownType.Tpa)));
        return true;
    }
}
