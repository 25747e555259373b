/*
 * Registers and runs /delhome, which deletes one of the calling player's named homes. register
 * adds a literal node for player sources only, with one single-word argument that tab-completes
 * from the homes suggestion provider. run checks the feature switch and that the player owns any
 * homes, then removes the named home, marks saved data dirty and confirms. The executor returns 1
 * only when a home was actually removed and 0 on every early exit.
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

public class DelhomeCommand
{
    private DelhomeCommand()
    {
        // Throwing here keeps the class uninstantiable even through reflection; only its static
        // members are meant to be used.
        throw new UnsupportedOperationException("Utility class");
    }

    // CommandBuilder
    public static void register()
    {
        // The isPlayer requirement is what lets run call getPlayer on the source without a player
        // check of its own.
        EventBus.addCommand(
                LiteralCommandBuilder.literal("delhome")
                        .requires(CommandSourceWrapper::isPlayer)
                        .then(
                                ArgumentCommandBuilder.argument("homeName", StringArgumentWrapper.word())
                                        .suggests(HomesRegistry.SUGGESTION_PROVIDER)
                                        .executes(DelhomeCommand::run)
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

        // removeHome's result doubles as the existence check, so no separate homeMissing call is
        // made; false leads to the not_found message with the typed name.
        if (!HomesManager.removeHome(player.getUUID(), homeName))
        {
            MessageManager.sendMessage(player, "feature.homes.not_found", MessageManager.ForcedTarget.None, homeName);
            return 0;
        }

        // Reached only after a successful removal, so failed deletions never schedule a save.
        DataSaver.markDirty();
        MessageManager.sendMessage(player, "feature.homes.deleted", MessageManager.ForcedTarget.None, homeName);
        return 1;
    }
}
