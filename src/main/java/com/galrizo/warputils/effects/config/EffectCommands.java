/*
 * Registers the warputils personal command tree, through which a player reads or changes their own
 * charge, teleport and arrival selections. Each branch runs its handler with no action to report
 * the current choice, with a default child that stores null, and with one child per enum constant
 * that stores that constant, all keyed by player.method_5667(). After any change the handler
 * reports the resulting selection through EffectMessages. The builders are made eagerly but reach
 * the dispatcher only when CommandRegistrationCallback fires.
 */
package com.galrizo.warputils.effects.config;

import com.galrizo.warputils.effects.EffectsManager;
import com.galrizo.warputils.effects.config.effects.ChargeEffects;
import com.galrizo.warputils.effects.config.effects.TeleportEffects;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

public class EffectCommands {
    private EffectCommands() { }

    public static void register() {
        LiteralArgumentBuilder<class_2168> chargeEffect = class_2170.method_9247("chargeEffect")
            .executes((context) -> runChargeEffect(context, null))
            .then(class_2170.method_9247("default")
                .executes((context) -> runChargeEffect(context, player -> EffectsManager.setChargeEffect(player.method_5667(), null))));

        // Child literals are named by each constant's toString(), so changing a constant's name or
        // toString changes the command syntax players type.
        for (var value : ChargeEffects.values()) {
            chargeEffect.then(
                class_2170.method_9247(value.toString())
                    .executes((context) -> runChargeEffect(context, player -> EffectsManager.setChargeEffect(player.method_5667(), value))));
        }

        LiteralArgumentBuilder<class_2168> teleportEffect = class_2170.method_9247("teleportEffect")
            .executes((context) -> runTeleportEffect(context, null))
            .then(class_2170.method_9247("default")
                .executes((context) -> runTeleportEffect(context, player -> EffectsManager.setTeleportEffect(player.method_5667(), null))));

        for (var value : TeleportEffects.values()) {
            teleportEffect.then(
                class_2170.method_9247(value.toString())
                    .executes((context) -> runTeleportEffect(context, player -> EffectsManager.setTeleportEffect(player.method_5667(), value))));
        }

        LiteralArgumentBuilder<class_2168> arrivalEffect = class_2170.method_9247("arrivalEffect")
            .executes((context) -> runArrivalEffect(context, null))
            .then(class_2170.method_9247("default")
                .executes((context) -> runArrivalEffect(context, player -> EffectsManager.setArrivalEffect(player.method_5667(), null))));

        // Arrival choices reuse TeleportEffects, so the teleport and arrival branches offer the
        // same names.
        for (var value : TeleportEffects.values()) {
            arrivalEffect.then(
                class_2170.method_9247(value.toString())
                    .executes((context) -> runArrivalEffect(context, player -> EffectsManager.setArrivalEffect(player.method_5667(), value))));
        }

        // The callback captures the three builders above and attaches them under a personal node
        // gated by class_2168::method_43737; because the gate sits on that node, it applies to all
        // three branches.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(
                class_2170.method_9247("warputils").then(
                    class_2170.method_9247("personal")
                        .requires(class_2168::method_43737)
                        .then(chargeEffect)
                        .then(teleportEffect)
                        .then(arrivalEffect)
                )
            );
        });
    }

    private static int runChargeEffect(CommandContext<class_2168> context, Consumer<class_3222> executable) throws CommandSyntaxException {
        // The throws clause lets a CommandSyntaxException from method_9207 pass to the dispatcher,
        // in which case nothing is stored and no message is sent.
        class_3222 player = context.getSource().method_9207();

        // A null executable means a bare query: the stored selection is left as it is and only
        // reported.
        if (executable != null) {
            executable.accept(player);
        }

        EffectMessages.getChargeEffect(player);
        // Returns 1 as the command result whether or not anything changed.
        return 1;
    }

    private static int runTeleportEffect(CommandContext<class_2168> context, Consumer<class_3222> executable) throws CommandSyntaxException {
        // Follows the same flow as runChargeEffect, for the teleport selection.
        class_3222 player = context.getSource().method_9207();

        if (executable != null) {
            executable.accept(player);
        }

        EffectMessages.getTeleportEffect(player);
        return 1;
    }

    private static int runArrivalEffect(CommandContext<class_2168> context, Consumer<class_3222> executable) throws CommandSyntaxException {
        // Follows the same flow as runChargeEffect, for the arrival selection.
        class_3222 player = context.getSource().method_9207();

        if (executable != null) {
            executable.accept(player);
        }

        EffectMessages.getArrivalEffect(player);
        return 1;
    }
}
