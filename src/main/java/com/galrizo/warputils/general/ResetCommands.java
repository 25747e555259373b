package com.galrizo.warputils.general;

import com.galrizo.warputils.common.abstraction.commands.LiteralCommandBuilder;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.ICommand;
import com.galrizo.warputils.common.effects.EffectsManager;
import com.galrizo.warputils.common.utils.DataSaver;
import com.galrizo.warputils.common.utils.EventBus;
import com.galrizo.warputils.common.utils.timer.cooldown.CooldownManager;
import com.galrizo.warputils.common.utils.timer.delay.DelayManager;
import com.galrizo.warputils.features.back.data.BackManager;
import com.galrizo.warputils.features.homes.data.HomesManager;
import com.galrizo.warputils.features.tpas.data.TpaManager;
import com.galrizo.warputils.features.warps.data.WarpManager;

import net.minecraft.network.chat.Component;

/**
 * The class for registering the reset commands
 */
public class ResetCommands {
    private ResetCommands() {}

    /**
     * Registers all the reset commands
     */
    public static void register() {
        // Each lambda only runs after the "confirm" literal. It resets one manager, reports, and
        // returns 1.
        registerReset("homes", context -> {
            HomesManager.reset();
            context.getSource().sendSuccess(() -> Component.literal("Homes have been reset"), true); // broadcastToOps
            return 1;
        });
        registerReset("tpas", context -> {
            TpaManager.reset();
            context.getSource().sendSuccess(() -> Component.literal("Tpas have been reset"), true); // broadcastToOps
            return 1;
        });
        registerReset("warps", context -> {
            WarpManager.reset();
            context.getSource().sendSuccess(() -> Component.literal("Warps have been reset"), true); // broadcastToOps
            return 1;
        });
        registerReset("backs", context -> {
            BackManager.reset();
            context.getSource().sendSuccess(() -> Component.literal("Backs have been reset"), true); // broadcastToOps
            return 1;
        });
        registerReset("cooldowns", context -> {
            CooldownManager.reset();
            context.getSource().sendSuccess(() -> Component.literal("Cooldowns have been reset"), true); // broadcastToOps
            return 1;
        });
        registerReset("delays", context -> {
            DelayManager.reset();
            context.getSource().sendSuccess(() -> Component.literal("Delays have been reset"), true); // broadcastToOps
            return 1;
        });
        registerReset("particles", context -> {
            EffectsManager.reset();
            context.getSource().sendSuccess(() -> Component.literal("Effects have been reset"), true); // broadcastToOps
            return 1;
        });
        // Resets the same seven managers as the single commands, in the same order, and sends one
        // message instead of seven.
        registerReset("all", context -> {
            HomesManager.reset();
            TpaManager.reset();
            WarpManager.reset();
            BackManager.reset();
            CooldownManager.reset();
            DelayManager.reset();
            EffectsManager.reset();
            context.getSource().sendSuccess(() -> Component.literal("The mod has been reset"), true); // broadcastToOps
            return 1;
        });
    }

    /**
     * Registers an individual reset command
     *
     * @param resetName    The name of the resetted thing
     * @param resetCommand The reset command
     */
    private static void registerReset(String resetName, ICommand resetCommand) {
        // Each call adds its own command with the full warputils reset path. Brigadier
        // merges literal nodes that share a name, so all reset names end up as siblings under one
        // reset node. The permission check sits on that reset node, so it covers every name and
        // its confirm step. Running a name without "confirm" only sends the hint and resets
        // nothing; a reset marks the saved data dirty so it is also gone after a restart.
        EventBus.addCommand(
                LiteralCommandBuilder.literal("warputils")
                        .then(LiteralCommandBuilder.literal("reset")
                                // Requires that the command source (the user running the command) has the permission level 2
                                .requires(source -> source.hasPermissionLevel(2))
                                .then(
                                        LiteralCommandBuilder.literal(resetName)
                                                .executes(context -> confirmActionMessage(context, resetName))
                                                .then(LiteralCommandBuilder.literal("confirm")
                                                        .executes(context -> {
                                                            DataSaver.markDirty();
                                                            return resetCommand.run(context);
                                                        })
                                                )
                                )
                        )
        );
    }

    /**
     * Sends a command confirmation to the user to confirm a reset
     *
     * @param context The context of the command
     * @param command The name of the command to be sent to the player for confirming the action
     */
    private static int confirmActionMessage(CommandContextWrapper context, String command) {
        // The hint repeats the exact path built in registerReset, so a change to the literals
        // there must be mirrored here.
        context.getSource().sendSuccess(() -> Component.literal("To confirm this action use /warputils reset " + command + " confirm"), true); // broadcastToOps
        return 1;
    }
}
