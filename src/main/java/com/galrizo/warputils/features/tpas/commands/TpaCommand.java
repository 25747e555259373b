/*
 * Registers the player-only /tpa <target> command, which records a teleport request from the
 * caller to another online player. run checks in turn that the tpa feature is enabled, that the
 * target is not the caller and that the caller is off cooldown, and only then stores the request
 * through TpaManager.addTpa. If that replaces an earlier request, the earlier target is told it
 * was cancelled. Both players then get chat messages, and the target's message carries clickable
 * accept and deny links that run /tpaaccept and /tpadeny with the sender's name.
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
import com.galrizo.warputils.common.utils.timer.cooldown.CooldownManager;
import com.galrizo.warputils.common.utils.timer.cooldown.CooldownType;
import com.galrizo.warputils.features.tpas.data.Tpa;
import com.galrizo.warputils.features.tpas.data.TpaManager;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.UUID;

import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class TpaCommand {
    private TpaCommand() {
        throw new UnsupportedOperationException("Utility class");
    }

    public static void register() {
        EventBus.addCommand(
                LiteralCommandBuilder.literal("tpa")
                        .requires(CommandSourceWrapper::isPlayer)
                        .then(ArgumentCommandBuilder.argument("target", EntityArgumentWrapper.player())
                                .suggests(SUGGESTION_PROVIDER)
                                .executes(TpaCommand::run)
                        )
        );
    }

    /**
     * Offers the names of online players other than the one typing, so the caller never sees
     * themselves suggested.
     */
    private static final ISuggestionProvider<CommandContextWrapper> SUGGESTION_PROVIDER = (context, builder) ->
            SharedSuggestionProvider.suggest(getPlayersExcept(context), builder);
    /**
     * Players are compared by UUID, not by name. getPlayer on the source depends on the
     * requires(isPlayer) guard set in register.
     */
    private static List<String> getPlayersExcept(CommandContextWrapper context) {
        UUID sender = context.getSource().getPlayer().getUUID();
        return context.getSource().getServer().getPlayerList().getPlayers().stream()
                .filter((player) -> !player.getUUID().equals(sender))
                .map((player) -> player.getName().getString()).toList();
    }

    /**
     * Returns 1 only when a request is stored and 0 when any check refuses it. Because every check
     * runs before addTpa, a refused attempt leaves any existing request in place.
     */
    private static int run(CommandContextWrapper context) throws CommandSyntaxException {
        ServerPlayerWrapper player = context.getSource().getPlayer();
        ServerPlayerWrapper target = EntityArgumentWrapper.getPlayer(context, "target");

        if(FeatureValidator.disabled(FeatureValidator.Feature.Tpa, player))
            return 0;
        if(selfTpa(player, target.getUUID()))
            return 0;
        if(CooldownManager.onCooldown(CooldownType.Tpa, player))
            return 0;

        // A non-null result is the request this sender had pending before. It is treated as
        // replaced, and its target is told.
        Tpa previous = TpaManager.addTpa(player.getUUID(), target);
        if(previous != null)
            cancelPrevious(previous, player);

        MessageManager.sendMessage(player, tpaSent(player.getUUID(), target.getName()), MessageManager.ForcedTarget.Chat);
        MessageManager.sendMessage(target, tpaReceived(target.getUUID(), player.getName()), MessageManager.ForcedTarget.Chat);

        return 1;
    }

    /**
     * Returns true only when the target UUID equals the player's own, sending the self_tpa message
     * first. Otherwise it returns false and sends nothing, and callers stop early on true.
     */
    public static boolean selfTpa(@NotNull ServerPlayerWrapper player, @NotNull UUID targetUUID) {
        if(!player.getUUID().equals(targetUUID))
            return false;

        MessageManager.sendMessage(player, "feature.tpa.self_tpa", MessageManager.ForcedTarget.None);
        return true;
    }

    /**
     * tpa.uuid is the target of the replaced request. If that player is offline, nobody is told.
     */
    private static void cancelPrevious(Tpa tpa, ServerPlayerWrapper player) {
        ServerPlayerWrapper prevTarget = PlayerHelper.getPlayer(player.getServer(), tpa.uuid);
        if(prevTarget == null)
            return;

        MessageManager.sendMessage(prevTarget, "feature.tpa.cancelled_target",
                MessageManager.ForcedTarget.None, player.getName());
    }

    private static Component tpaSent(UUID uuid, String targetName) {
        return MessageManager.getMessage(uuid, "feature.tpa.sent", targetName)
                .append(MessageManager.clickable(uuid, "feature.tpa.sent_cancel", "/tpacancel"));
    }

    /**
     * The sender's name is appended to each command, so clicking accept runs /tpaaccept <sender
     * name>. A plain space component separates the accept and deny links.
     */
    private static Component tpaReceived(UUID uuid, String sender) {
        return MessageManager.getMessage(uuid, "feature.tpa.received", sender)
                .append(MessageManager.clickable(uuid, "feature.tpa.received_accept", "/tpaaccept " + sender))
                .append(" ")
                .append(MessageManager.clickable(uuid, "feature.tpa.received_deny", "/tpadeny " + sender));
    }
}
