/*
 * Registers the per-player effect commands under warputils personal effects, with one branch each
 * for the charge, teleport and arrival effects. Running a branch bare reports the player's current
 * choice from EffectsManager. A child literal per enum constant stores that constant, and the
 * default child passes null to the setter instead. Every handler answers in chat with a message
 * key and the value it then reads back from EffectsManager.
 */
package com.galrizo.warputils.common.effects.config;

import com.galrizo.warputils.common.abstraction.commands.LiteralCommandBuilder;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandSourceWrapper;
import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.common.effects.EffectsManager;
import com.galrizo.warputils.common.effects.charge.ChargeEffects;
import com.galrizo.warputils.common.effects.phase.PhaseEffects;
import com.galrizo.warputils.common.language.MessageManager;
import com.galrizo.warputils.common.utils.EventBus;

public class EffectCommands {

    /**
     * Throws so this holder of static command code is never instantiated, even through reflection.
     */
    private EffectCommands() {
        throw new UnsupportedOperationException("Utility class");
    }

    public static void register() {
        LiteralCommandBuilder chargeEffect = LiteralCommandBuilder.literal("chargeEffect")
                .executes(EffectCommands::getChargeEffect)
                .then(LiteralCommandBuilder.literal("default")
                        .executes(c -> setChargeEffect(c, null)));

        // Adds one literal per constant, named by its toString, so None is its own choice and
        // stays distinct from default, which sends null.
        for (var anim :
                ChargeEffects.values()) {
            // Each loop pass has its own anim variable, so every lambda binds its own constant.
            chargeEffect.then(LiteralCommandBuilder.literal(anim.toString())
                    .executes(c -> setChargeEffect(c, anim)));
        }

        LiteralCommandBuilder teleportEffect = LiteralCommandBuilder.literal("teleportEffect")
                .executes(EffectCommands::getTeleportEffect)
                .then(LiteralCommandBuilder.literal("default")
                        .executes(c -> setTeleportEffect(c, null)));

        // Teleport and arrival both offer the PhaseEffects constants but store them through
        // separate setters.
        for (var anim :
                PhaseEffects.values()) {
            teleportEffect.then(LiteralCommandBuilder.literal(anim.toString())
                    .executes(c -> setTeleportEffect(c, anim)));
        }

        LiteralCommandBuilder arrivalEffect = LiteralCommandBuilder.literal("arrivalEffect")
                .executes(EffectCommands::getArrivalEffect)
                .then(LiteralCommandBuilder.literal("default")
                        .executes(c -> setArrivalEffect(c, null)));

        for (var anim :
                PhaseEffects.values()) {
            arrivalEffect.then(LiteralCommandBuilder.literal(anim.toString())
                    .executes(c -> setArrivalEffect(c, anim)));
        }


        // Only player sources pass this check; the handlers below call getPlayer and use the
        // result without a null check, so they depend on this gate.
        LiteralCommandBuilder base =  LiteralCommandBuilder.literal("effects")
                .requires(CommandSourceWrapper::isPlayer)
                .then(chargeEffect)
                .then(teleportEffect)
                .then(arrivalEffect);

        // Nests the effects tree under warputils personal before handing it to EventBus.
        EventBus.addCommand(LiteralCommandBuilder.literal("warputils")
                .then(LiteralCommandBuilder.literal("personal")
                        .then(base)));
    }

    //chargeEffect
    private static int getChargeEffect(CommandContextWrapper ctx) {
        // Sends the stored choice as the message argument; every handler returns 1 as the command
        // result.
        ServerPlayerWrapper player = ctx.getSource().getPlayer();

        MessageManager.sendMessage(player, "common.effects.get_charge", MessageManager.ForcedTarget.Chat,
                EffectsManager.getChargeEffect(player.getUUID()));

        return 1;
    }

    private static int setChargeEffect(CommandContextWrapper ctx, ChargeEffects anim) {
        ServerPlayerWrapper player = ctx.getSource().getPlayer();

        // Stores the choice first and then reports the value read back, so the message shows what
        // EffectsManager returns after the update rather than anim itself.
        EffectsManager.setChargeEffect(player.getUUID(), anim);

        MessageManager.sendMessage(player, "common.effects.set_charge", MessageManager.ForcedTarget.Chat,
                EffectsManager.getChargeEffect(player.getUUID()));

        return 1;
    }

    //teleportEffect
    private static int getTeleportEffect(CommandContextWrapper ctx) {
        ServerPlayerWrapper player = ctx.getSource().getPlayer();

        MessageManager.sendMessage(player, "common.effects.get_teleport", MessageManager.ForcedTarget.Chat,
                EffectsManager.getTeleportEffect(player.getUUID()));

        return 1;
    }

    private static int setTeleportEffect(CommandContextWrapper ctx, PhaseEffects anim) {
        ServerPlayerWrapper player = ctx.getSource().getPlayer();

        // Uses the same set-then-read-back order as the charge handler, for the teleport setting.
        EffectsManager.setTeleportEffect(player.getUUID(), anim);

        MessageManager.sendMessage(player, "common.effects.set_teleport", MessageManager.ForcedTarget.Chat,
                EffectsManager.getTeleportEffect(player.getUUID()));

        return 1;
    }

    //arrival
    private static int getArrivalEffect(CommandContextWrapper ctx) {
        ServerPlayerWrapper player = ctx.getSource().getPlayer();

        MessageManager.sendMessage(player, "common.effects.get_arrival", MessageManager.ForcedTarget.Chat,
                EffectsManager.getArrivalEffect(player.getUUID()));

        return 1;
    }

    private static int setArrivalEffect(CommandContextWrapper ctx, PhaseEffects anim) {
        ServerPlayerWrapper player = ctx.getSource().getPlayer();

        // Uses the same order again for the arrival setting, which is stored apart from the
        // teleport one.
        EffectsManager.setArrivalEffect(player.getUUID(), anim);

        MessageManager.sendMessage(player, "common.effects.set_arrival", MessageManager.ForcedTarget.Chat,
                EffectsManager.getArrivalEffect(player.getUUID()));

        return 1;
    }
}
