/*
 * Registers and runs /sethome, which saves the player's current location under a name. run checks
 * the feature switch and the home count, enforces the configured home limit for new names only,
 * then stores the location, marks data dirty and confirms. Unlike the other home commands it has
 * no noHomes guard, since this command is how a player's first home gets created.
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
import com.galrizo.warputils.features.homes.HomesConfig;
import com.galrizo.warputils.features.homes.HomesHelper;
import com.galrizo.warputils.features.homes.HomesRegistry;
import com.galrizo.warputils.features.homes.data.HomesManager;

import java.util.UUID;

public class SethomeCommand
{
    private SethomeCommand()
    {
        throw new UnsupportedOperationException("Utility class");
    }

    // CommandBuilder
    public static void register()
    {
        EventBus.addCommand(
                LiteralCommandBuilder.literal("sethome")
                        .requires(CommandSourceWrapper::isPlayer)
                        .then(
                                ArgumentCommandBuilder.argument("homeName", StringArgumentWrapper.word())
                                        .suggests(HomesRegistry.SUGGESTION_PROVIDER)
                                        .executes(SethomeCommand::run)
                        )
        );
    }

    // Executor
    private static int run(CommandContextWrapper context)
    {
        // getPlayer relies on the isPlayer requirement set in register.
        ServerPlayerWrapper player = context.getSource().getPlayer();
        String homeName = StringArgumentWrapper.getString(context, "homeName");

        if (FeatureValidator.disabled(FeatureValidator.Feature.Home, player))
        {
            return 0;
        }

        if (HomesHelper.invalidHomeCount(player))
        {
            return 0;
        }

        int maxHomeCount = HomesConfig.getMaxHomeCount();
        // Example with a limit of 3: a player holding 3 homes who types a new name is refused. The
        // same player reusing an existing name passes, because get returns non-null and the
        // location is simply overwritten. A limit of 0 skips the check entirely.
        UUID uuid = player.getUUID();
        // If home limit is non-zero, there is a limit
        // If current home count is at or above limit and this is a new home, return with failure
        if ((maxHomeCount != 0) && HomesManager.getCount(uuid) >= maxHomeCount && HomesManager.get(uuid, homeName) == null )
        {
            MessageManager.sendMessage(player, "feature.homes.limit_reached", MessageManager.ForcedTarget.None	);
            return 0;
        }

        // If there was an old home location, it is replaced with new location
        HomesManager.addHome(uuid, homeName, player.getLocation());
        // Marks data dirty for both a new home and an overwrite, since either one changes stored
        // data.
        DataSaver.markDirty();
        MessageManager.sendMessage(player, "feature.homes.set", MessageManager.ForcedTarget.None, homeName);
        return 1;
    }
}
