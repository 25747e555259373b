/*
 * Handles the back command: run checks, in order, that the feature is enabled, a stored back
 * location exists and is still active, and neither the back cooldown nor the fight cooldown
 * applies, then passes teleport to Utility.teleport under DelayType.Back. teleport reads the
 * stored location, applies the configured back mode, moves the player and starts the cooldown.
 */
package com.galrizo.warputils.features.back.commands;

import com.galrizo.warputils.common.CommandRegistry;
import com.galrizo.warputils.common.FeatureValidator;
import com.galrizo.warputils.common.data.Location;
import com.galrizo.warputils.features.back.config.BackConfig;
import com.galrizo.warputils.features.back.data.BackManager;
import com.galrizo.warputils.utils.FeedbackManager;
import com.galrizo.warputils.utils.Logger;
import com.galrizo.warputils.utils.Utility;
import com.galrizo.warputils.utils.cooldowns.CooldownManager;
import com.galrizo.warputils.utils.cooldowns.CooldownType;
import com.galrizo.warputils.utils.delays.DelayType;
import com.galrizo.warputils.utils.fightCooldown.FightCooldownManager;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_2168;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class BackCommand {

    private BackCommand() {
    }

    public static void register() {
        CommandRegistry.register("back", BackCommand::run);
    }

    /**
     * Returns 0 when any check refuses and 1 once teleport has been passed to Utility.teleport,
     * whatever that later does.
     */
    private static int run(@NotNull CommandContext<class_2168> context) throws CommandSyntaxException {
        class_3222 playerSource = context.getSource().method_9207();
        Logger.logCommand(context, 1);

        // The disabled and fight-cooldown refusals send no message from here, unlike the other
        // checks.
        if (FeatureValidator.isBackDisabled(playerSource)) return 0;

        if (!BackManager.isBackPresent(playerSource.method_5667())) {
            FeedbackManager.sendPlayerFeedback(playerSource, BackMessages.NO_BACK);
            return 0;
        }

        if (!BackManager.isActive(playerSource)) {
            FeedbackManager.sendPlayerFeedback(playerSource, BackMessages.BACK_EXPIRED);
            return 0;
        }

        if (CooldownManager.onCooldown(playerSource, CooldownType.Back)) {
            FeedbackManager.sendPlayerFeedback(playerSource, BackMessages.onCooldown(CooldownManager.getCooldown(playerSource, CooldownType.Back)));
            return 0;
        }

        if (FightCooldownManager.onCooldown(playerSource)) return 0;

        Utility.teleport(DelayType.Back, playerSource, BackCommand::teleport);

        return 1;
    }

    private static void teleport(@NotNull class_3222 playerSource) {
        Location back = BackManager.getLocation(playerSource.method_5667());

        // The target is read before this mode step, so whatever BackBack or SingleUse does to the
        // stored entry cannot change where this call sends the player.
        switch (BackConfig.getMode()) {
            case BackBack -> BackManager.addBack(playerSource);
            case SingleUse -> BackManager.removeBack(playerSource);
            default -> {}
        }

        // If no entry was stored by the time this runs, the mode step has still happened, but
        // there is no teleport, no cooldown and no message.
        if (back == null) return;
        back.teleport(playerSource);
        CooldownManager.startCooldown(playerSource, CooldownType.Back);
        FeedbackManager.sendPlayerFeedback(playerSource, BackMessages.TELEPORTED);
    }
}
