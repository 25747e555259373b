/*
 * Registers the player-only /back command, which checks in order that the feature is enabled, a
 * back location exists, neither the back cooldown nor the fight cooldown is running and the
 * dimension rule allows it, then hands the teleport to DelayManager under the Back delay type. The
 * teleport itself runs when the delay ends, so it reads the stored location again and applies the
 * back mode before moving the player. It returns 1 once the request reaches DelayManager and 0 on
 * each refusal here.
 */
package com.galrizo.warputils.features.back;

import com.galrizo.warputils.common.abstraction.commands.LiteralCommandBuilder;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandSourceWrapper;
import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.common.data.Location;
import com.galrizo.warputils.common.language.MessageManager;
import com.galrizo.warputils.common.utils.DataSaver;
import com.galrizo.warputils.common.utils.EventBus;
import com.galrizo.warputils.common.utils.FeatureValidator;
import com.galrizo.warputils.common.utils.timer.cooldown.CooldownManager;
import com.galrizo.warputils.common.utils.timer.cooldown.CooldownType;
import com.galrizo.warputils.common.utils.timer.delay.DelayManager;
import com.galrizo.warputils.common.utils.timer.delay.DelayType;
import com.galrizo.warputils.common.utils.timer.fightCooldown.FightCooldownManager;
import com.galrizo.warputils.features.back.config.BackConfig;
import com.galrizo.warputils.features.back.data.BackManager;

import org.jetbrains.annotations.NotNull;

public class BackCommand {

    private BackCommand() {
        throw new UnsupportedOperationException("Utility class");
    }

    public static void register() {
        EventBus.addCommand(
                LiteralCommandBuilder.literal("back")
                        .requires(CommandSourceWrapper::isPlayer)
                        .executes(BackCommand::run)
        );
    }

    private static int run(CommandContextWrapper context) {
        ServerPlayerWrapper player = context.getSource().getPlayer();

        if (FeatureValidator.disabled(FeatureValidator.Feature.Back, player)) {
            return 0;
        }

        if (!BackManager.backPresent(player.getUUID(), player.getTime())) {
            return noBack(player);
        }

        if (CooldownManager.onCooldown(CooldownType.Back, player)) {
            return 0;
        }

        if (FightCooldownManager.onCooldown(player)) {
            return 0;
        }

        if (cannotInterDimTP(player)) {
            return 0;
        }

        DelayManager.startDelay(DelayType.Back, player, BackCommand::teleport);

        return 1;
    }

    private static int noBack(ServerPlayerWrapper player) {
        MessageManager.sendMessage(player, "feature.back.none", MessageManager.ForcedTarget.None);
        return 0;
    }

    /**
     * Returns true, after telling the player, only when inter-dimension back is off and the stored
     * location's dimension string differs from the current one.
     */
    private static boolean cannotInterDimTP(ServerPlayerWrapper player) {
        if (BackConfig.canInterDimTP()) {
            return false;
        }

        String backDim = BackManager.getLocation(player.getUUID()).dimension();
        String currentDim = player.getLocation().dimension();

        if (backDim.equals(currentDim)) {
            return false;
        }

        MessageManager.sendMessage(player, "feature.back.interDim", MessageManager.ForcedTarget.None);
        return true;
    }

    private static void teleport(@NotNull ServerPlayerWrapper player) {
        Location back = BackManager.getLocation(player.getUUID());

        // The location is read again at delay end; if it is null the teleport is skipped with no
        // message.
        if (back == null) {
            return;
        }

        // BackBack stores the player's current place before moving them, SingleUse deletes the
        // stored location so it can be used once, and any other mode leaves it as is.
        switch (BackConfig.getMode()) {
            case BackBack -> BackManager.add(player);
            case SingleUse -> BackManager.remove(player.getUUID());
        }

        // The back cooldown starts only after an actual teleport, not when the delay began.
        player.teleport(back);
        CooldownManager.startCooldown(CooldownType.Back, player);
        MessageManager.sendMessage(player, "feature.back.teleported", MessageManager.ForcedTarget.None);
        DataSaver.markDirty();
    }
}
