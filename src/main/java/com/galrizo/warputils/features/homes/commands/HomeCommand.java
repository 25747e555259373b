/*
 * Registers and runs /home, which teleports a player to one of their saved homes after a delay.
 * The bare command looks up the player's default home name, and the one-argument form uses the
 * typed name; both lead into run. run checks a fixed chain of guards in order: feature switch,
 * owning homes, home count, the home existing, the regular cooldown, the fight cooldown, then the
 * cross-dimension rule. It returns 0 at the first guard that fails. Only when every guard passes
 * is a delayed task queued; the back point, the teleport, the cooldown start and the save flag all
 * happen later in teleport, once the delay finishes.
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
import com.galrizo.warputils.common.utils.timer.cooldown.CooldownManager;
import com.galrizo.warputils.common.utils.timer.cooldown.CooldownType;
import com.galrizo.warputils.common.utils.timer.delay.DelayManager;
import com.galrizo.warputils.common.utils.timer.delay.DelayType;
import com.galrizo.warputils.common.utils.timer.fightCooldown.FightCooldownManager;
import com.galrizo.warputils.features.back.data.BackManager;
import com.galrizo.warputils.features.homes.HomesConfig;
import com.galrizo.warputils.features.homes.HomesHelper;
import com.galrizo.warputils.features.homes.HomesRegistry;
import com.galrizo.warputils.features.homes.data.HomesManager;

public class HomeCommand
{
    private HomeCommand()
    {
        throw new UnsupportedOperationException("Utility class");
    }

    // CommandBuilder
    public static void register()
    {
        EventBus.addCommand(
                LiteralCommandBuilder.literal("home")
                        .requires(CommandSourceWrapper::isPlayer)
                        .executes(HomeCommand::runDefault)
                        .then(
                                ArgumentCommandBuilder.argument("homeName", StringArgumentWrapper.word())
                                        .suggests(HomesRegistry.SUGGESTION_PROVIDER)
                                        .executes(HomeCommand::runNormal)
                        )
        );
    }

    // Executors
    private static int runNormal(CommandContextWrapper context)
    {
        ServerPlayerWrapper player = context.getSource().getPlayer();
        String homeName = StringArgumentWrapper.getString(context, "homeName");
        return run (player, homeName);
    }

    private static int runDefault(CommandContextWrapper context)
    {
        ServerPlayerWrapper player = context.getSource().getPlayer();
        // The default name is passed on unchecked; run's homeMissing guard handles a name that has
        // no stored home.
        String defaultHomeName = HomesManager.getDefaultHome(player.getUUID());
        return run (player, defaultHomeName);
    }

    // Teleport Point
    private static int run(ServerPlayerWrapper player, String homeName)
    {
        if (FeatureValidator.disabled(FeatureValidator.Feature.Home, player))
        {
            return 0;
        }

        if (HomesHelper.noHomes(player))
        {
            return 0;
        }

        if (HomesHelper.invalidHomeCount(player))
        {
            return 0;
        }

        if (HomesHelper.homeMissing(player, homeName))
        {
            return 0;
        }

        if (CooldownManager.onCooldown(CooldownType.Home, player))
        {
            return 0;
        }
        if (FightCooldownManager.onCooldown(player))
        {
            return 0;
        }

        // Looked up only after homeMissing has passed, so a stored Location is expected for this
        // name.
        Location home = HomesManager.get(player.getUUID(), homeName);

        if (cannotInterDimTP(player, home.dimension()))
        {
            return 0;
        }

        // The lambda captures this Location, so the destination is fixed when the command runs and
        // is not read again when the delay ends; returning 1 means the teleport was scheduled, not
        // that it has happened.
        DelayManager.startDelay(DelayType.Home, player, p -> teleport(p, home, homeName));
        return 1;
    }

    private static boolean cannotInterDimTP(ServerPlayerWrapper player, String homeDim)
    {
        // When the config allows cross-dimension travel, the dimensions are not compared at all.
        if (HomesConfig.canInterDimTP())
        {
            return false;
        }

        String currentDim = player.getLocation().dimension();
        // checks if inter-dimension travel required (diff between dims in home location and current)
        if (homeDim.equals(currentDim))
        {
            // Example: the home is in the nether, the player is in the overworld and the config
            // disallows the trip; the strings differ, so the interDim message is sent, true is
            // returned and run stops with 0.
            return false;
        }

        MessageManager.sendMessage(player, "feature.homes.interDim", MessageManager.ForcedTarget.None);
        return true;
    }

    private static void teleport(ServerPlayerWrapper player, Location home, String homeName)
    {
        // Called before player.teleport, while the player is still standing at the departure
        // point.
        BackManager.add(player);
        player.teleport(home);
        // The cooldown begins only once the teleport has happened, so a pending delay does not
        // start it by itself.
        CooldownManager.startCooldown(CooldownType.Home, player);
        MessageManager.sendMessage(player, "feature.homes.teleported", MessageManager.ForcedTarget.None, homeName);
        DataSaver.markDirty();
    }
}
