/*
 * Registers the player-only /tpr command, which picks a random surface point within a configured
 * distance band around the player and teleports there after a delay. run checks the feature switch
 * and the cooldown, computes the destination at once, then hands a callback to DelayManager.
 * teleport runs inside that callback and starts the cooldown there, so the cooldown begins only
 * when the move actually happens.
 */
package com.galrizo.warputils.features.tpr.commands;

import com.galrizo.warputils.common.abstraction.commands.LiteralCommandBuilder;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandSourceWrapper;
import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.common.data.Location;
import com.galrizo.warputils.common.data.Vector3d;
import com.galrizo.warputils.common.language.MessageManager;
import com.galrizo.warputils.common.utils.DataSaver;
import com.galrizo.warputils.common.utils.EventBus;
import com.galrizo.warputils.common.utils.FeatureValidator;
import com.galrizo.warputils.common.utils.timer.cooldown.CooldownManager;
import com.galrizo.warputils.common.utils.timer.cooldown.CooldownType;
import com.galrizo.warputils.common.utils.timer.delay.DelayManager;
import com.galrizo.warputils.common.utils.timer.delay.DelayType;
import com.galrizo.warputils.features.back.data.BackManager;
import com.galrizo.warputils.features.tpr.TprConfig;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.Heightmap;

public class TprCommand {
    private TprCommand() {
        throw new UnsupportedOperationException("Utility class");
    }

    public static void register() {
        EventBus.addCommand(
                LiteralCommandBuilder
                        .literal("tpr")
                        .requires(CommandSourceWrapper::isPlayer)
                        .executes(TprCommand::run)
        );
    }

    private static int run(CommandContextWrapper context) {
        ServerPlayerWrapper player = context.getSource().getPlayer();

        if (FeatureValidator.disabled(FeatureValidator.Feature.Tpr, player))
            return 0;

        if (CooldownManager.onCooldown(CooldownType.Tpr, player))
            return 0;

        Random random = new Random();

        Location location = player.getLocation();

        // The upper bound of nextInt is exclusive, so one is added: with the defaults each offset
        // falls in 500..2000, and a minimum equal to the maximum gives that distance.
        int x = random.nextInt(TprConfig.getMinRange(), TprConfig.getMaxRange() + 1);
        int z = random.nextInt(TprConfig.getMinRange(), TprConfig.getMaxRange() + 1);

        // Each axis gets its own random sign, so the target lies in a square ring around the
        // player. For example, from x 100 an offset of 700 drawn negative gives -600. The (int)
        // casts truncate the player's coordinates toward zero, and y is a placeholder that the
        // heightmap lookup replaces.
        BlockPos pos = new BlockPos((int) location.pos().x() + (random.nextBoolean() ? x : -x), 0, (int) location.pos().z() + (random.nextBoolean() ? z : -z));

        // Load the target chunk so its heightmap is available
        player.getLevel().getChunkAt(pos);

        // The heightmap type ignores leaves, so the height taken for the column is not the top of
        // a tree canopy.
        Vector3d adjustedPosition = new Vector3d(player.getLevel().getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos));

        Location newLocation = new Location(location.dimension(), adjustedPosition, location.yaw(), location.pitch());

        // The destination is fixed before the delay starts, so moving during the delay does not
        // change where the player lands. The command returns 1 as soon as this is scheduled.
        DelayManager.startDelay(DelayType.Tpr, player, target -> teleport(target, newLocation));

        return 1;
    }

    private static void teleport(ServerPlayerWrapper player, Location location) {
        // Called before the teleport so BackManager is handed the player while they still stand at
        // the spot they are leaving.
        BackManager.add(player);

        player.teleport(location);

        CooldownManager.startCooldown(CooldownType.Tpr, player);
        MessageManager.sendMessage(player, "feature.tpr.teleported", MessageManager.ForcedTarget.None, (int) location.pos().x() + ", " + (int) location.pos().z());

        DataSaver.markDirty();
    }
}
