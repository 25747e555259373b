/*
 * Registers the player-only /tpadeny command. With no argument it denies every pending teleport
 * request aimed at the caller; with a player argument it denies only that player's request. Both
 * paths read and remove entries through TpaManager, which keys each request by its sender, then
 * notify the sender in chat and report the outcome to the caller. A return of 1 means something
 * was denied, while 0 means the feature is off or nothing matched.
 */
package com.galrizo.warputils.features.tpas.commands;

import com.galrizo.warputils.common.abstraction.commands.ArgumentCommandBuilder;
import com.galrizo.warputils.common.abstraction.commands.LiteralCommandBuilder;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandSourceWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.ISuggestionProvider;
import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.EntityArgumentWrapper;
import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.common.language.MessageManager;
import com.galrizo.warputils.common.utils.EventBus;
import com.galrizo.warputils.common.utils.FeatureValidator;
import com.galrizo.warputils.common.utils.PlayerHelper;
import com.galrizo.warputils.features.tpas.data.Tpa;
import com.galrizo.warputils.features.tpas.data.TpaManager;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.server.MinecraftServer;

public class TpadenyCommand {
    private TpadenyCommand() { throw new UnsupportedOperationException("Utility class"); }

    public static void register() {
        // The bare literal runs denyAll and the child "player" node runs deny. Both sit behind the
        // isPlayer requirement, so the later getPlayer calls on the source always have a player to
        // return.
        EventBus.addCommand(
            LiteralCommandBuilder.literal("tpadeny")
                .requires(CommandSourceWrapper::isPlayer)
                .executes(TpadenyCommand::denyAll)
                .then(
                    ArgumentCommandBuilder.argument("player", EntityArgumentWrapper.player())
                        .suggests(SUGGESTION_PROVIDER)
                        .executes(TpadenyCommand::deny)
                )
        );
    }

    /**
     * Offers only the names of players who currently have a request pointed at the caller, so tab
     * completion lists exactly the requests the caller holds right now.
     */
    private static final ISuggestionProvider<CommandContextWrapper> SUGGESTION_PROVIDER = (context, builder) ->
        SharedSuggestionProvider.suggest(getSenders(context), builder);
    private static List<String> getSenders(CommandContextWrapper context) {
        UUID receiver = context.getSource().getPlayer().getUUID();

        Set<UUID> uuids = TpaManager.getSenders(receiver);
        MinecraftServer server = context.getSource().getServer();

        return uuids.stream().map(uuid -> PlayerHelper.getPlayerName(server, uuid)).toList();
    }

    private static int denyAll(CommandContextWrapper context) {
        ServerPlayerWrapper player = context.getSource().getPlayer();
        if (FeatureValidator.disabled(FeatureValidator.Feature.Tpa, player)) return 0;

        Set<UUID> uuids = TpaManager.getSenders(player.getUUID());

        if (uuids.isEmpty()) return nonReceived(player);

        // Each request is removed before the sender is looked up as an online player. Requests
        // from senders who are not online are therefore still cleared, and only their chat notice
        // is skipped.
        for (UUID uuid : uuids) {
            ServerPlayerWrapper sender = PlayerHelper.getPlayer(player.getServer(), uuid);
            TpaManager.removeTpa(uuid);
            if (sender == null) continue;

            MessageManager.sendMessage(sender, "feature.tpa.denied_sender", MessageManager.ForcedTarget.Chat);
        }

        MessageManager.sendMessage(player, "feature.tpa.denied_all", MessageManager.ForcedTarget.None);

        return 1;
    }
    private static int nonReceived(ServerPlayerWrapper player) {
        MessageManager.sendMessage(player, "feature.tpa.none_received", MessageManager.ForcedTarget.None);
        return 0;
    }

    private static int deny(CommandContextWrapper context) throws CommandSyntaxException {
        ServerPlayerWrapper player = context.getSource().getPlayer();
        ServerPlayerWrapper sender = EntityArgumentWrapper.getPlayer(context, "player");
        if (FeatureValidator.disabled(FeatureValidator.Feature.Tpa, player)) return 0;

        // A sender holds at most one pending request, so the lookup goes by sender and the target
        // is compared afterwards. If A has a request to C and B runs /tpadeny A, tpa.uuid is C,
        // not B, so B gets the none_received_from reply and A's request stays in place.
        Tpa tpa = TpaManager.sentBy(sender.getUUID());
        if (tpa == null || !tpa.uuid.equals(player.getUUID())) return nonReceivedFrom(player, sender.getName());

        TpaManager.removeTpa(sender.getUUID());

        MessageManager.sendMessage(player, "feature.tpa.denied", MessageManager.ForcedTarget.None, sender.getName());
        MessageManager.sendMessage(sender, "feature.tpa.denied_sender", MessageManager.ForcedTarget.Chat);

        return 1;
    }

    private static int nonReceivedFrom(ServerPlayerWrapper player, String senderName) {
        MessageManager.sendMessage(player, "feature.tpa.none_received_from", MessageManager.ForcedTarget.None, senderName);
        return 0;
    }
}
