/*
 * Registers and runs /setdefaulthome, which picks the home that a bare /home uses. run checks the
 * feature switch, owning homes, home count and the home existing, in that order, and returns 0 at
 * the first that fails. It then asks HomesManager to store the name as the player's default. The
 * success message and result 1 follow whether or not the stored default actually changed.
 */
package com.galrizo.warputils.features.homes.commands;

import com.galrizo.warputils.common.abstraction.commands.ArgumentCommandBuilder;
import com.galrizo.warputils.common.abstraction.commands.LiteralCommandBuilder;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandSourceWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.StringArgumentWrapper;
import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.common.language.MessageManager;
import com.galrizo.warputils.common.utils.DataSaver;
import com.galrizo.warputils.common.utils.EventBus;
import com.galrizo.warputils.common.utils.FeatureValidator;
import com.galrizo.warputils.features.homes.HomesHelper;
import com.galrizo.warputils.features.homes.HomesRegistry;
import com.galrizo.warputils.features.homes.data.HomesManager;

public class SetdefaulthomeCommand
{
    private SetdefaulthomeCommand()
    {
        throw new UnsupportedOperationException("Utility class");
    }

    // CommandBuilder
    public static void register()
    {
        EventBus.addCommand(
                LiteralCommandBuilder.literal("setdefaulthome")
                        .requires(CommandSourceWrapper::isPlayer)
                        .then(
                                ArgumentCommandBuilder.argument("homeName", StringArgumentWrapper.word())
                                        .suggests(HomesRegistry.SUGGESTION_PROVIDER)
                                        .executes(SetdefaulthomeCommand::run)
                        )
        );
    }

    // Executor
    private static int run(CommandContextWrapper context)
    {
        ServerPlayerWrapper player = context.getSource().getPlayer();
        String homeName = StringArgumentWrapper.getString(context, "homeName");

        if (FeatureValidator.disabled(FeatureValidator.Feature.Home, player))
        {
            return 0;
        }

        if (HomesHelper.noHomes(player))
        {
            return 0;
        }

        // This is the same count check as /home, so a player who fails it can neither teleport
        // home nor change their default here.
        if (HomesHelper.invalidHomeCount(player))
        {
            return 0;
        }

        // This keeps the default from being pointed at a name that has no stored home at the
        // moment it is set.
        if (HomesHelper.homeMissing(player, homeName))
        {
            return 0;
        }

        // Only saves when the default home was changed
        if (HomesManager.setDefaultHome(player.getUUID(), homeName))
        {
            DataSaver.markDirty();
        }

        // Picking the current default again still reports success.
        MessageManager.sendMessage(player, "feature.homes.default_set", MessageManager.ForcedTarget.None, homeName);
        // Returning 1 for an unchanged default keeps the command result consistent with the
        // success message just sent.
        return 1;
    }
}
