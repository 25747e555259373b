/*
 * Registers /tpaaccept, which a receiver runs to accept pending tpa requests: all of them when no
 * argument is given, or only the one from a named player. For each request it accepts, the sender
 * must be online, out of fight cooldown and allowed to cross dimensions. The request is then
 * removed from TpaManager and a delayed teleport is started for the sender. When the delay ends,
 * teleport moves the sender, records a back point and starts their cooldown.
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
import com.galrizo.warputils.common.utils.DataSaver;
import com.galrizo.warputils.common.utils.EventBus;
import com.galrizo.warputils.common.utils.FeatureValidator;
import com.galrizo.warputils.common.utils.PlayerHelper;
import com.galrizo.warputils.common.utils.timer.cooldown.CooldownManager;
import com.galrizo.warputils.common.utils.timer.cooldown.CooldownType;
import com.galrizo.warputils.common.utils.timer.delay.DelayManager;
import com.galrizo.warputils.common.utils.timer.delay.DelayType;
import com.galrizo.warputils.common.utils.timer.fightCooldown.FightCooldownManager;
import com.galrizo.warputils.features.back.data.BackManager;
import com.galrizo.warputils.features.tpas.TpaConfig;
import com.galrizo.warputils.features.tpas.data.Tpa;
import com.galrizo.warputils.features.tpas.data.TpaManager;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.commands.SharedSuggestionProvider;

public class TpaacceptCommand {
    private TpaacceptCommand() {
        throw new UnsupportedOperationException("Utility class");
    }

    public static void register() {
        EventBus.addCommand(
                LiteralCommandBuilder.literal("tpaaccept")
                        .requires(CommandSourceWrapper::isPlayer)
                        .executes(TpaacceptCommand::acceptAll)
                        .then(ArgumentCommandBuilder.argument("player", EntityArgumentWrapper.player())
                                .suggests(SUGGESTION_PROVIDER)
                                .executes(TpaacceptCommand::accept)
                        )
        );
    }

    /**
     * Suggests only online players who have a pending request to the caller.
     */
    private static final ISuggestionProvider<CommandContextWrapper> SUGGESTION_PROVIDER = (context, builder) ->
            SharedSuggestionProvider.suggest(getOnlineSenders(context), builder);
    private static List<String> getOnlineSenders(CommandContextWrapper context) {
        UUID receiver = context.getSource().getPlayer().getUUID();

        // getSenders yields the UUIDs of players whose requests target this receiver. Offline
        // senders drop out because only the online player list is streamed.
        Set<UUID> uuids = TpaManager.getSenders(receiver);
        return context.getSource().getServer().getPlayerList().getPlayers().stream()
                .filter((player) -> uuids.contains(player.getUUID()))
                .map((player) -> player.getName().getString()).toList();
    }

    /**
     * A skipped sender (offline, in fight cooldown or blocked by dimension) keeps their request,
     * because removeTpa runs only after all three checks pass. The accepted_all message and a
     * return of 1 follow whenever at least one request existed, even if every sender was skipped.
     */
    private static int acceptAll(CommandContextWrapper context) {
        ServerPlayerWrapper player = context.getSource().getPlayer();
        if(FeatureValidator.disabled(FeatureValidator.Feature.Tpa, player))
            return 0;

        Set<UUID> uuids = TpaManager.getSenders(player.getUUID());
        if(uuids.isEmpty())
            return nonReceived(player);

        for(UUID uuid : uuids) {
            ServerPlayerWrapper sender = PlayerHelper.getPlayer(player.getServer(), uuid);
            if(sender == null)
                continue;
            if(FightCooldownManager.onCooldown(sender))
                continue;
            if(cannotInterDimTP(player, sender))
                continue;

            TpaManager.removeTpa(uuid);
            MessageManager.sendMessage(sender, "feature.tpa.accepted_sender", MessageManager.ForcedTarget.Chat);

            // The receiver's location is read inside teleport when the delay finishes, not now, so
            // the sender lands where the receiver stands at that later moment.
            DelayManager.startDelay(DelayType.Tpa, sender, (movingPlayer) -> teleport(movingPlayer, player));
        }

        MessageManager.sendMessage(player, "feature.tpa.accepted_all", MessageManager.ForcedTarget.None);
        return 1;
    }

    /**
     * Returns true only when cross-dimension teleports are off and the two dimension strings
     * differ. In that case the sender, not the receiver, gets the interDim message.
     */
    private static boolean cannotInterDimTP(ServerPlayerWrapper receiver, ServerPlayerWrapper sender) {
        if(TpaConfig.canInterDimTP())
            return false;

        String senderDim = sender.getLocation().dimension();
        String receiverDim = receiver.getLocation().dimension();
        if(senderDim.equals(receiverDim))
            return false;

        MessageManager.sendMessage(sender, "feature.tpas.interDim", MessageManager.ForcedTarget.None);
        return true;
    }


    private static int nonReceived(ServerPlayerWrapper player) {
        MessageManager.sendMessage(player, "feature.tpa.none_received", MessageManager.ForcedTarget.None);
        return 0;
    }

    /**
     * Accepts a single request. Unlike acceptAll, a failed fight-cooldown or dimension check here
     * returns 0 at once, and the request stays pending.
     */
    private static int accept(CommandContextWrapper context) throws CommandSyntaxException {
        ServerPlayerWrapper player = context.getSource().getPlayer();
        ServerPlayerWrapper sender = EntityArgumentWrapper.getPlayer(context, "player");

        if(FeatureValidator.disabled(FeatureValidator.Feature.Tpa, player))
            return 0;

        // The lookup is by sender, so if that sender's current request targets someone else, this
        // receiver is told that nothing was received from them.
        Tpa tpa = TpaManager.sentBy(sender.getUUID());
        if(tpa == null || !tpa.uuid.equals(player.getUUID()))
            return noneReceivedFrom(player, sender.getName());

        if(FightCooldownManager.onCooldown(sender))
            return 0;

        if(cannotInterDimTP(player, sender))
            return 0;

        TpaManager.removeTpa(sender.getUUID());

        DelayManager.startDelay(DelayType.Tpa, sender, (movingPlayer) -> teleport(movingPlayer, player));

        MessageManager.sendMessage(player, "feature.tpa.accepted", MessageManager.ForcedTarget.None,
                sender.getName());
        MessageManager.sendMessage(sender, "feature.tpa.accepted_sender", MessageManager.ForcedTarget.Chat);
        return 1;
    }

    private static int noneReceivedFrom(ServerPlayerWrapper player, String senderName) {
        MessageManager.sendMessage(player, "feature.tpa.none_received_from", MessageManager.ForcedTarget.None, senderName);
        return 0;
    }

    /**
     * BackManager.add runs before the move so the saved back point is the position before
     * teleporting. The cooldown starts only once the teleport actually happens, not at accept
     * time.
     */
    private static void teleport(ServerPlayerWrapper player, ServerPlayerWrapper target) {
        BackManager.add(player);
        player.teleport(target.getLocation());
        CooldownManager.startCooldown(CooldownType.Tpa, player);

        MessageManager.sendMessage(player, "feature.tpa.teleported", MessageManager.ForcedTarget.None,
                target.getName());

        // Flags saved data as changed after the back entry has been added.
        DataSaver.markDirty();
    }
}
