/*
 * Registers /tplock for sources with permission level 2, which locks a chosen online player
 * through TplockManager. Giving only a target adds a lock with no end time, and adding a duration
 * adds a lock that ends that far past the target's current time. Both paths return 1 once the lock
 * is stored, and calling the command again on the same player replaces the earlier lock.
 */
package com.galrizo.warputils.features.tplock;

import com.galrizo.warputils.common.abstraction.commands.ArgumentCommandBuilder;
import com.galrizo.warputils.common.abstraction.commands.LiteralCommandBuilder;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.ISuggestionProvider;
import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.EntityArgumentWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.TimeArgumentWrapper;
import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.common.utils.EventBus;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.UUID;

import net.minecraft.commands.SharedSuggestionProvider;

public class TplockCommand {
    private TplockCommand() { throw new UnsupportedOperationException("Utility class"); }

    public static void register() {
        EventBus.addCommand(LiteralCommandBuilder.literal("tplock")
            .requires(source -> source.hasPermissionLevel(2))
            .then(
                ArgumentCommandBuilder.argument("target", EntityArgumentWrapper.player())
                    .suggests(SUGGESTION_PROVIDER)
                    .executes(TplockCommand::runDefault)
                    .then(ArgumentCommandBuilder.argument("duration", TimeArgumentWrapper.time())
                        .executes(TplockCommand::run)
                    )
            )
        );
    }

    /**
     * Suggests online player names, leaving out the caller when the source is a player so they are
     * not offered themselves; a non-player source gets every name.
     */
    private static final ISuggestionProvider<CommandContextWrapper> SUGGESTION_PROVIDER = (context, builder) ->
        SharedSuggestionProvider.suggest(getPlayersExcept(context), builder);
    private static List<String> getPlayersExcept(CommandContextWrapper context) {
        if (context.getSource().isPlayer()) {
            UUID sender = context.getSource().getPlayer().getUUID();

            return context.getSource().getServer().getPlayerList().getPlayers().stream()
                .filter(player -> !player.getUUID().equals(sender))
                .map(player -> player.getName().getString())
                .toList();
        }

        return context.getSource().getServer().getPlayerList().getPlayers().stream().map(player -> player.getName().getString()).toList();
    }

    private static int runDefault(CommandContextWrapper context) throws CommandSyntaxException {
        ServerPlayerWrapper target = EntityArgumentWrapper.getPlayer(context, "target");

        // Stores the -1 marker, which overwrites any timed lock the target already had.
        TplockManager.addLock(target);
        return 1;
    }

    private static int run(CommandContextWrapper context) throws CommandSyntaxException {
        ServerPlayerWrapper target = EntityArgumentWrapper.getPlayer(context, "target");

        // The duration is added to the target's getTime value, so a time of 1000 and a duration of
        // 200 store an end of 1200.
        TplockManager.addLock(target, TimeArgumentWrapper.getTime(context, "duration"));
        return 1;
    }
}
