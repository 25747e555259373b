/*
 * Registers /delwarp for players with permission level 2, and deletes the named stored warp. The
 * checks stop at the first failure, and the data is marked dirty only after a successful removal.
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
import com.galrizo.warputils.features.warps.WarpHelper;
import com.galrizo.warputils.features.warps.WarpRegistry;
import com.galrizo.warputils.features.warps.data.WarpManager;

public class DelwarpCommand {
    private DelwarpCommand() {
        throw new UnsupportedOperationException("Utility class");
    }

    public static void register() {
        EventBus.addCommand(
                LiteralCommandBuilder
                        .literal("delwarp")
                        .requires(CommandSourceWrapper::isPlayer)
                        .requires(source -> source.hasPermissionLevel(2))
                            .then(
                                ArgumentCommandBuilder
                                        .argument("warpName", StringArgumentWrapper.word())
                                        .suggests(WarpRegistry.suggestionProvider(false))
                                        .executes(DelwarpCommand::run)
                            )
        );
    }

    private static int run(CommandContextWrapper context) {
        ServerPlayerWrapper player = context.getSource().getPlayer();
        String warpName = StringArgumentWrapper.getString(context, "warpName");

        // Returns 0 with no further checks when the warp feature is off for this player.
        if(FeatureValidator.disabled(FeatureValidator.Feature.Warp, player))
            return 0;

        // An empty list is reported as empty rather than as a missing name.
        if(WarpHelper.noWarps(player))
            return 0;

        // removeWarp both looks up and deletes, so its false result takes the place of
        // WarpHelper.warpMissing and sends the same not_found message. Deleting "Spawn" when no
        // stored warp has that name ends here.
        if(!WarpManager.removeWarp(warpName)) {
            MessageManager.sendMessage(player, "feature.warps.not_found", MessageManager.ForcedTarget.None, warpName);
            return 0;
        }

        DataSaver.markDirty();
        MessageManager.sendMessage(player, "feature.warps.deleted", MessageManager.ForcedTarget.None, warpName);

        return 1;
    }
}
