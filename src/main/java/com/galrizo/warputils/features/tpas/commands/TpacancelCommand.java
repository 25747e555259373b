/*
 * Registers the player-only /tpacancel command, which withdraws the caller's own pending tpa
 * request. It looks the request up by sender, removes it, confirms to the caller and tells the
 * request's target when they are online. When there is no pending request, it sends non_sent and
 * returns 0.
 */
package com.galrizo.warputils.features.tpas.commands;

import com.galrizo.warputils.common.abstraction.commands.LiteralCommandBuilder;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandSourceWrapper;
import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.common.language.MessageManager;
import com.galrizo.warputils.common.utils.EventBus;
import com.galrizo.warputils.common.utils.FeatureValidator;
import com.galrizo.warputils.common.utils.PlayerHelper;
import com.galrizo.warputils.features.tpas.data.Tpa;
import com.galrizo.warputils.features.tpas.data.TpaManager;

public class TpacancelCommand {
    private TpacancelCommand() {
        throw new UnsupportedOperationException("Utility class");
    }

    public static void register() {
        EventBus.addCommand(
                LiteralCommandBuilder.literal("tpacancel")
                        .requires(CommandSourceWrapper::isPlayer)
                        .executes(TpacancelCommand::run)
        );
    }

    private static int run(CommandContextWrapper context) {
        ServerPlayerWrapper player = context.getSource().getPlayer();
        if(FeatureValidator.disabled(FeatureValidator.Feature.Tpa, player))
            return 0;

        // The fetched request keeps the target's UUID needed to notify them after removal, which
        // is why the lookup has to happen before removeTpa.
        Tpa tpa = TpaManager.sentBy(player.getUUID());
        if(tpa == null)
            return nonSent(player);

        TpaManager.removeTpa(player.getUUID());

        MessageManager.sendMessage(player, "feature.tpa.cancelled", MessageManager.ForcedTarget.None);
        // The other party is told only when online.
        ServerPlayerWrapper target = PlayerHelper.getPlayer(player.getServer(), tpa.uuid);
        if(target != null)
            MessageManager.sendMessage(target, "feature.tpa.cancelled_sender", MessageManager.ForcedTarget.Chat);
        return 1;
    }

    private static int nonSent(ServerPlayerWrapper player) {
        MessageManager.sendMessage(player, "feature.tpa.non_sent", MessageManager.ForcedTarget.None);
        return 0;
    }
}
