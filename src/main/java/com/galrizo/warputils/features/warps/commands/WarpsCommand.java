/*
 * Registers a player-only /warps command that prints a header and then one chat message per warp
 * name in the shared WarpManager map. If the Warp feature is disabled for the player or
 * WarpHelper.noWarps reports none, nothing is listed and it returns 0. Sources with permission
 * level 2 also get clickable edit and delete parts on each line.
 */
package com.galrizo.warputils.features.warps.commands;

import com.galrizo.warputils.common.abstraction.commands.LiteralCommandBuilder;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandSourceWrapper;
import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.common.language.MessageManager;
import com.galrizo.warputils.common.utils.EventBus;
import com.galrizo.warputils.common.utils.FeatureValidator;
import com.galrizo.warputils.features.warps.WarpHelper;
import com.galrizo.warputils.features.warps.data.WarpManager;

import java.util.UUID;

import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class WarpsCommand {

    /**
     * Throwing keeps the class static-only, even if the private constructor is reached by
     * reflection.
     */
    private WarpsCommand() {
        throw new UnsupportedOperationException("Utility class");
    }

    public static void register() {
        // The requires filter means run only executes for player sources.
        EventBus.addCommand(
            LiteralCommandBuilder.literal("warps")
                .requires(CommandSourceWrapper::isPlayer)
                .executes(WarpsCommand::run));
    }

    private static int run(CommandContextWrapper context) {
        final ServerPlayerWrapper player = context.getSource().getPlayer();
        if (FeatureValidator.disabled(FeatureValidator.Feature.Warp, player)) {
            return 0;
        }
        if (WarpHelper.noWarps(player)) {
            return 0;
        }
        MessageManager.sendMessage(player, "feature.warps.list_begin", MessageManager.ForcedTarget.Chat);
        // The names come from a snapshot array of HashMap keys, so the list order is unspecified
        // and not sorted.
        for (String warpName : WarpManager.get()) {
            MessageManager.sendMessage(
                player,
                warpMessage(warpName, player.getUUID(), context.getSource().hasPermissionLevel(2)),
                MessageManager.ForcedTarget.Chat);
        }
        return 1;
    }

    private static Component warpMessage(String warpName, UUID uuid, boolean operator) {
        MutableComponent message = MessageManager.getMessage(uuid, "feature.warps.list_element", warpName);
        // The rename suggestion ends in a space so the player can type the new name next. The
        // delete suggestion is already complete: for warp spawn it fills "/delwarp spawn".
        if (operator) {
            message
                .append(
                    MessageManager.getMessage(uuid, "feature.warps.list_edit")
                        .withStyle(s -> s.withClickEvent(new ClickEvent.SuggestCommand("/renamewarp " +
                            warpName + " "
                        ))))
                .append(" ")
                .append(
                    MessageManager.getMessage(uuid, "feature.warps.list_delete")
                        .withStyle(s -> s.withClickEvent(new ClickEvent.SuggestCommand("/delwarp " + warpName))));
        }
        return message;
    }
}
