/*
 * Shows a player every teleport request that involves them: first the one they sent, if any, then
 * each request they received. Each line is a chat component with clickable buttons that run
 * /tpacancel, /tpaaccept or /tpadeny, tying the listing to the other request commands. When there
 * is nothing to list, it sends no_tpas and returns 0.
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

import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;

public class TpasCommand {
    private TpasCommand() { throw new UnsupportedOperationException("Utility class"); }

    public static void register() {
        EventBus.addCommand(LiteralCommandBuilder.literal("tpas")
            .requires(CommandSourceWrapper::isPlayer)
            .executes(TpasCommand::run)
        );
    }

    private static int run(CommandContextWrapper context) {
        ServerPlayerWrapper player = context.getSource().getPlayer();
        if (FeatureValidator.disabled(FeatureValidator.Feature.Tpa, player)) return 0;

        // TpaManager stores requests in a map keyed by sender, so the sent side is a single lookup
        // that yields at most one request, while the received side is a set of sender UUIDs.
        Tpa sent = TpaManager.sentBy(player.getUUID());
        Set<UUID> received = TpaManager.getSenders(player.getUUID());

        if (sent == null && received.isEmpty()) return noTpas(player);

        MessageManager.sendMessage(player, "feature.tpa.list_begin", MessageManager.ForcedTarget.Chat);

        if (sent != null) {
            MessageManager.sendMessage(
                player,
                tpaSent(player.getUUID(), PlayerHelper.getPlayerName(player.getServer(), sent.uuid)),
                MessageManager.ForcedTarget.Chat
            );
        }

        for (UUID uuid : received) {
            MessageManager.sendMessage(
                player,
                tpaReceived(player.getUUID(), PlayerHelper.getPlayerName(player.getServer(), uuid)),
                MessageManager.ForcedTarget.Chat
            );
        }

        return 1;
    }
    private static int noTpas(ServerPlayerWrapper player) {
        MessageManager.sendMessage(player, "feature.tpa.no_tpas", MessageManager.ForcedTarget.None);
        return 0;
    }

    /**
     * The first argument is the viewer's UUID, which is passed to every message lookup. The cancel
     * button carries no name because a player can have only one outgoing request.
     */
    private static Component tpaSent(UUID uuid, String targetName){
        return MessageManager.getMessage(uuid, "feature.tpa.list_sent", targetName)
            .append(MessageManager.clickable(uuid, "feature.tpa.sent_cancel", "/tpacancel"));
    }
    /**
     * The sender's name is embedded in the button commands: sender "Alex" yields "/tpaaccept Alex"
     * and "/tpadeny Alex", with a space component between the two buttons.
     */
    private static Component tpaReceived(UUID uuid, String sender) {
        return MessageManager.getMessage(uuid, "feature.tpa.list_received", sender)
            .append(MessageManager.clickable(uuid, "feature.tpa.received_accept", "/tpaaccept " + sender))
            .append(" ")
            .append(MessageManager.clickable(uuid, "feature.tpa.received_deny", "/tpadeny " + sender));
    }
}
