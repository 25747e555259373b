/*
 * Registers and runs /renamehome, which moves a player's home to a new name. The command needs a
 * player source with permission level 2 and takes the current and new names as single words. run
 * checks the feature switch, that the player has homes and that the old name exists. It rejects a
 * rename onto the same name or onto another home's name. It then stores the location under the new
 * name, removes the old entry, carries the default over if needed and marks data dirty.
 */
package com.galrizo.warputils.features.homes.commands;

import com.galrizo.warputils.common.abstraction.commands.ArgumentCommandBuilder;
import com.galrizo.warputils.common.abstraction.commands.LiteralCommandBuilder;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandSourceWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.StringArgumentWrapper;
import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.common.data.Location;
import com.galrizo.warputils.common.language.MessageManager;
import com.galrizo.warputils.common.utils.DataSaver;
import com.galrizo.warputils.common.utils.EventBus;
import com.galrizo.warputils.common.utils.FeatureValidator;
import com.galrizo.warputils.features.homes.HomesHelper;
import com.galrizo.warputils.features.homes.HomesRegistry;
import com.galrizo.warputils.features.homes.data.HomesManager;

import java.util.UUID;

public class RenamehomeCommand
{
    private RenamehomeCommand()
    {
        throw new UnsupportedOperationException("Utility class");
    }

    // CommandBuilder
    public static void register()
    {
        EventBus.addCommand(
                LiteralCommandBuilder.literal("renamehome")
                        .requires(CommandSourceWrapper::isPlayer)
                        .requires(s -> s.hasPermissionLevel(2))
                        .then(
                                ArgumentCommandBuilder.argument("currentName", StringArgumentWrapper.word())
                                        .suggests(HomesRegistry.SUGGESTION_PROVIDER)
                                        .then(
                                                ArgumentCommandBuilder.argument("newName", StringArgumentWrapper.word())
                                                        .suggests(HomesRegistry.SUGGESTION_PROVIDER)
                                                        .executes(RenamehomeCommand::run)
                                        )
                        )
        );
    }

    // Executor
    private static int run(CommandContextWrapper context)
    {
        ServerPlayerWrapper player = context.getSource().getPlayer();
        String oldName = StringArgumentWrapper.getString(context, "currentName");
        String newName = StringArgumentWrapper.getString(context, "newName");

        if (FeatureValidator.disabled(FeatureValidator.Feature.Home, player))
        {
            return 0;
        }

        if (HomesHelper.noHomes(player))
        {
            return 0;
        }

        if (HomesHelper.homeMissing(player, oldName))
        {
            return 0;
        }

        // With equal names, the later addHome and removeHome would act on the same key, so the
        // player would be left with the home deleted rather than renamed.
        if (oldName.equals(newName))
        {
            return renamingFailed(player);
        }

        // Likewise, a name another home holds would lose that home.
        if (HomesManager.get(player.getUUID(), newName) != null)
        {
            MessageManager.sendMessage(player, "feature.homes.name_taken", MessageManager.ForcedTarget.None, newName);
            return 0;
        }

        UUID uuid = player.getUUID();
        // The default follows the home to its new name.
        boolean wasDefault = oldName.equals(HomesManager.getDefaultHome(uuid));
        // The location is read before anything changes, so the entry under the new name keeps
        // exactly the old coordinates and dimension.
        Location homeLoc = HomesManager.get(uuid, oldName);
        HomesManager.addHome(uuid, newName, homeLoc);
        // Adding before removing means the Location is already stored under newName by the time
        // the oldName entry goes away.
        HomesManager.removeHome(uuid, oldName);
        if (wasDefault)
        {
            HomesManager.setDefaultHome(uuid, newName);
        }

        DataSaver.markDirty();
        MessageManager.sendMessage(player, "feature.homes.renamed", MessageManager.ForcedTarget.None, oldName, newName);
        return 1;
    }

    /**
     * Returns 0 so the caller can return its result directly as the failed command result.
     */
    private static int renamingFailed(ServerPlayerWrapper player)
    {
        MessageManager.sendMessage(player, "feature.homes.renaming_failed", MessageManager.ForcedTarget.None);
        return 0;
    }
}
