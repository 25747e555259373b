package com.galrizo.warputils.general;

import com.galrizo.warputils.effects.EffectsManager;
import com.galrizo.warputils.features.back.data.BackManager;
import com.galrizo.warputils.features.homes.data.HomesManager;
import com.galrizo.warputils.features.tpas.data.TpaManager;
import com.galrizo.warputils.features.warps.data.WarpManager;
import com.galrizo.warputils.utils.cooldowns.CooldownManager;
import com.galrizo.warputils.utils.delays.DelayManager;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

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
            context.getSource().method_9226(() -> class_2561.method_43470("Homes have been reset"), true); // broadcastToOps
            return 1;
        });
        registerReset("tpas", context -> {
            TpaManager.reset();
            context.getSource().method_9226(() -> class_2561.method_43470("Tpas have been reset"), true); // broadcastToOps
            return 1;
        });
        registerReset("warps", context -> {
            WarpManager.reset();
            context.getSource().method_9226(() -> class_2561.method_43470("Warps have been reset"), true); // broadcastToOps
            return 1;
        });
        registerReset("backs", context -> {
            BackManager.reset();
            context.getSource().method_9226(() -> class_2561.method_43470("Backs have been reset"), true); // broadcastToOps
            return 1;
        });
        registerReset("cooldowns", context -> {
            CooldownManager.reset();
            context.getSource().method_9226(() -> class_2561.method_43470("Cooldowns have been reset"), true); // broadcastToOps
            return 1;
        });
        registerReset("delays", context -> {
            DelayManager.reset();
            context.getSource().method_9226(() -> class_2561.method_43470("Delays have been reset"), true); // broadcastToOps
            return 1;
        });
        registerReset("particles", context -> {
            EffectsManager.reset();
            context.getSource().method_9226(() -> class_2561.method_43470("Effects have been reset"), true); // broadcastToOps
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
            context.getSource().method_9226(() -> class_2561.method_43470("The mod has been reset"), true); // broadcastToOps
            return 1;
        });
    }

    /**
     * Registers an individual reset command
     *
     * @param resetName    The name of the resetted thing
     * @param resetCommand The reset command
     */
    private static void registerReset(String resetName, Command<class_2168> resetCommand) {
        // Each call registers its own callback with the full warputils reset path. Brigadier
        // merges literal nodes that share a name, so all reset names end up as siblings under one
        // reset node. The permission check sits on that reset node, so it covers every name and
        // its confirm step. Running a name without "confirm" only sends the hint and resets
        // nothing.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register((
                class_2170.method_9247("warputils")
                        .then(class_2170.method_9247("reset")
                                // Requires that the command source (the user running the command) has the permission level 2
                                .requires(serverCommandSource -> serverCommandSource.method_9259(2))
                                .then(
                                        class_2170.method_9247(resetName)
                                                .executes(context -> confirmActionMessage(context, resetName))
                                                .then(class_2170.method_9247("confirm")
                                                        .executes(resetCommand)
                                                )
                                )
                        )
        )));
    }

    /**
     * Sends a command confirmation to the user to confirm a reset
     *
     * @param context The context of the command
     * @param command The name of the command to be sent to the player for confirming the action
     */
    private static int confirmActionMessage(CommandContext<class_2168> context, String command) {
        // The hint repeats the exact path built in registerReset, so a change to the literals
        // there must be mirrored here.
        context.getSource().method_9226(() -> class_2561.method_43470("To confirm this action use /warputils reset " + command + " confirm"), true); // broadcastToOps
        return 1;
    }
}
