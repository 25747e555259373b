/*
 * Registers /renamewarp for players with permission level 2, and moves a stored warp's location
 * from one name to another. run validates both names, then adds the location under the new name
 * before removing the old one. Data is marked dirty only when the rename goes through.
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

public class RenamewarpCommand {
    private RenamewarpCommand() {
        throw new UnsupportedOperationException("Utility class");
    }

    public static void register() {
        EventBus.addCommand(
                LiteralCommandBuilder
                        .literal("renamewarp")
                        .requires(CommandSourceWrapper::isPlayer)
                        .requires(source -> source.hasPermissionLevel(2))
                            .then(
                                    ArgumentCommandBuilder
                                            .argument("currentName", StringArgumentWrapper.word())
                                            .suggests(WarpRegistry.suggestionProvider(false))
                                                .then(
                                                        ArgumentCommandBuilder
                                                                .argument("newName", StringArgumentWrapper.word())
                                                                .suggests(WarpRegistry.suggestionProvider(false))
                                                                .executes(RenamewarpCommand::run)
                                                )
                            )
        );
    }

    private static int run(CommandContextWrapper context) {
        ServerPlayerWrapper player = context.getSource().getPlayer();
        String currentName = StringArgumentWrapper.getString(context, "currentName");
        String newName = StringArgumentWrapper.getString(context, "newName");

        // The checks run in a fixed order: feature switch, empty list, unknown source name, then
        // identical or taken names. Only the first failure is reported.
        if(FeatureValidator.disabled(FeatureValidator.Feature.Warp, player))
            return 0;

        if(WarpHelper.noWarps(player))
            return 0;

        // Only the source name must exist. The spawn name gets no special handling here, so
        // "Spawn" counts as missing unless a warp is stored under it.
        if(WarpHelper.warpMissing(player, currentName))
            return 0;

        // Same-name renames are refused with a generic message, because adding and then removing
        // one key would leave no warp under that name.
        if(currentName.equals(newName))
            return renamingFailed(player);

        // Likewise, a name another warp holds would lose that warp.
        if(WarpManager.get(newName) != null) {
            MessageManager.sendMessage(player, "feature.warps.name_taken", MessageManager.ForcedTarget.None, newName);
            return 0;
        }

        // The location is read under currentName before the removal below; swapping the two lines
        // would pass null to addWarp. Between them the warp briefly exists under both names.
        WarpManager.addWarp(newName, WarpManager.get(currentName));
        WarpManager.removeWarp(currentName);

        // Saved data is marked dirty only on this success path.
        DataSaver.markDirty();
        MessageManager.sendMessage(player, "feature.warps.renamed", MessageManager.ForcedTarget.None, currentName, newName);

        return 1;
    }

    /**
     * Returns 0 so callers can return its result directly, like the other failure paths.
     */
    private static int renamingFailed(ServerPlayerWrapper player) {
        MessageManager.sendMessage(player, "feature.warps.renaming_failed", MessageManager.ForcedTarget.None);
        return 0;
    }
}
