/*
 * Registers /warp, open to any player, and teleports the player after a delay to a stored warp, or
 * to the world spawn for the reserved spawn name. run resolves the name and passes the cooldown,
 * fight-cooldown and dimension checks in turn. It then hands teleport to DelayManager as a
 * callback, so the back entry and the warp cooldown are recorded only when that callback runs.
 */
package com.galrizo.warputils.features.warps.commands;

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
import com.galrizo.warputils.common.utils.timer.cooldown.CooldownManager;
import com.galrizo.warputils.common.utils.timer.cooldown.CooldownType;
import com.galrizo.warputils.common.utils.timer.delay.DelayManager;
import com.galrizo.warputils.common.utils.timer.delay.DelayType;
import com.galrizo.warputils.common.utils.timer.fightCooldown.FightCooldownManager;
import com.galrizo.warputils.features.back.data.BackManager;
import com.galrizo.warputils.features.warps.WarpConfig;
import com.galrizo.warputils.features.warps.WarpHelper;
import com.galrizo.warputils.features.warps.WarpRegistry;
import com.galrizo.warputils.features.warps.data.WarpManager;

public class WarpCommand {
    private WarpCommand() {
        throw new UnsupportedOperationException("Utility class");
    }

    public static void register() {
        EventBus.addCommand(
                LiteralCommandBuilder
                        .literal("warp")
                        .requires(CommandSourceWrapper::isPlayer)
                        .then(
                                ArgumentCommandBuilder
                                        .argument("warpName", StringArgumentWrapper.word())
                                        .suggests(WarpRegistry.suggestionProvider(true))
                                        .executes(WarpCommand::run)
                        )
        );
    }

    private static int run(CommandContextWrapper context) {
        ServerPlayerWrapper player = context.getSource().getPlayer();
        String warpName = StringArgumentWrapper.getString(context, "warpName");

        if (FeatureValidator.disabled(FeatureValidator.Feature.Warp, player))
            return 0;

        // True only for the exact name "Spawn" while the spawn warp is enabled. When it is
        // disabled, "Spawn" must exist as a stored warp like any other name.
        boolean spawnWarp = warpName.equals(WarpRegistry.SPAWN_WARP) && !WarpConfig.isSpawnWarpDisabled();

        // The spawn warp skips both list checks, so it works even when no warps are stored.
        if(!spawnWarp && WarpHelper.noWarps(player))
            return 0;

        if(!spawnWarp && WarpHelper.warpMissing(player, warpName))
            return 0;

        // Cooldowns are checked only after the name resolves, so a mistyped name reports not_found
        // rather than a cooldown.
        if (CooldownManager.onCooldown(CooldownType.Warp, player))
            return 0;

        if (FightCooldownManager.onCooldown(player))
            return 0;

        Location warp = WarpManager.get(warpName);

        // A stored warp takes precedence; otherwise this is the spawn warp
        if(warp == null) {
            warp = player.getWorldSpawn();
        }

        // A lambda can capture only effectively final locals, and warp may be reassigned above, so
        // the callback uses this copy.
        Location finalWarp = warp;

        // The check uses the resolved target, so for the spawn warp it compares against the
        // dimension that getWorldSpawn reports.
        if (cannotInterDimTP(player, finalWarp.dimension()))
            return 0;

        DelayManager.startDelay(DelayType.Warp, player, target -> teleport(target, finalWarp, warpName));

        return 1;
    }

    /**
     * Returns true, after messaging the player, only when cross-dimension trips are disabled and
     * the target's dimension string differs from the player's. With the setting on it never
     * blocks.
     */
    private static boolean cannotInterDimTP(ServerPlayerWrapper player, String warpDim) {
        if (WarpConfig.canInterDimTP()) return false;
        String currentDim = player.getLocation().dimension();
        if (warpDim.equals(currentDim)) return false;
        MessageManager.sendMessage(player, "feature.warps.interDim", MessageManager.ForcedTarget.None);
        return true;
    }

    private static void teleport(ServerPlayerWrapper player, Location warp, String warpName) {
        // Runs before the teleport, so BackManager is handed the player at the position they are
        // leaving.
        BackManager.add(player);

        player.teleport(warp);

        CooldownManager.startCooldown(CooldownType.Warp, player);
        MessageManager.sendMessage(player, "feature.warps.teleported", MessageManager.ForcedTarget.None, warpName);

        DataSaver.markDirty();
    }
}
