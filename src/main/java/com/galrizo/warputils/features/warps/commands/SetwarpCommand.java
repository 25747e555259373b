/*
 * Registers /setwarp for players with permission level 2, and stores the player's current
 * location, including dimension, yaw and pitch, under the given name.
 */
package com.galrizo.warputils.features.warps.commands;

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
import com.galrizo.warputils.features.warps.WarpRegistry;
import com.galrizo.warputils.features.warps.data.WarpManager;

public class SetwarpCommand {
    private SetwarpCommand() {
        throw new UnsupportedOperationException("Utility class");
    }

    public static void register() {
        EventBus.addCommand(
                LiteralCommandBuilder
                        .literal("setwarp")
                        .requires(CommandSourceWrapper::isPlayer)
                        .requires(source -> source.hasPermissionLevel(2))
                            .then(
                                    ArgumentCommandBuilder
                                            .argument("warpName", StringArgumentWrapper.word())
                                            .suggests(WarpRegistry.suggestionProvider(false))
                                            .executes(SetwarpCommand::run)
                            )
        );
    }

    private static int run(CommandContextWrapper context) {
        ServerPlayerWrapper player = context.getSource().getPlayer();
        String warpName = StringArgumentWrapper.getString(context, "warpName");

        // Unlike the other warp commands there is no empty-list or existence check, so a name is
        // accepted even when no warps exist yet.
        if(FeatureValidator.disabled(FeatureValidator.Feature.Warp, player))
            return 0;

        // No check for a name already in use is made here, and the same "set" message is sent
        // either way. Storing under "Spawn" makes WarpCommand use this location instead of the
        // world spawn.
        WarpManager.addWarp(warpName, player.getLocation());

        DataSaver.markDirty();
        MessageManager.sendMessage(player, "feature.warps.set", MessageManager.ForcedTarget.None, warpName);

        return 1;
    }
}
