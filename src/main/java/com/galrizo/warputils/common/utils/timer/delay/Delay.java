package com.galrizo.warputils.common.utils.timer.delay;

import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.common.data.Vector3d;
import com.galrizo.warputils.common.effects.EffectHandler;
import com.galrizo.warputils.common.effects.EffectTask;
import com.galrizo.warputils.common.effects.EffectsManager;
import com.galrizo.warputils.common.effects.charge.IChargeEffect;
import com.galrizo.warputils.common.effects.config.EffectsConfig;
import com.galrizo.warputils.common.effects.phase.PhaseEffects;
import com.galrizo.warputils.common.language.MessageManager;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * One pending teleport for one player. remainingTicks above 0 means counting down; -1 means
 * finished or cancelled.
 */
class Delay {

    private int remainingTicks;
    private final BiConsumer<ServerPlayerWrapper, Integer> delayMessage;
    private final ServerPlayerWrapper player;
    private final Vector3d initialPosition;
    private final Consumer<ServerPlayerWrapper> teleportAction;

    private final EffectTask chargeEffect;
    private final PhaseEffects teleportEffect;
    private final PhaseEffects arrivalEffect;

    static final int CHARGE_PROGRESS_INTERVAL = 4;

    /**
     * Creates a new Delay
     * @param delayType The type of delay
     * @param player The player the delay is applied to
     * @param teleportAction The action (anonymous function) that actually does the teleportation
     */
    public Delay(DelayType delayType, ServerPlayerWrapper player, Consumer<ServerPlayerWrapper> teleportAction) {
        // The countdown length is read once here, so a config change later does not shorten or
        // lengthen this delay.
        this.remainingTicks = delayType.get();
        this.delayMessage = delayType::message;
        this.player = player;
        // Start position for the movement check; straying more than 0.2 from it cancels the delay.
        this.initialPosition = player.getLocation().pos();
        this.teleportAction = teleportAction;

        // With effects disabled all three effect fields stay null, and only the teleport and
        // arrival effects are null-checked before use.
        if (EffectsConfig.disabled()) {
            this.chargeEffect = null;
            this.teleportEffect = null;
            this.arrivalEffect = null;
            return;
        }

        IChargeEffect effect = EffectsManager.getChargeEffect(player.getUUID()).get();

        if (effect != null) {
            chargeEffect = new EffectTask(effect, initialPosition, player.getLevel(), delayType.get());
            EffectHandler.play(chargeEffect);
        } else {
            chargeEffect = null;
        }
        this.teleportEffect = EffectsManager.getTeleportEffect(player.getUUID());
        this.arrivalEffect = EffectsManager.getArrivalEffect(player.getUUID());
    }

    /**
     * Runs every tick, updates remaining delay
     */
    public void onTick() {
        // Finished or cancelled delays do nothing until DelayManager purges them.
        if (remainingTicks <= 0) {
            return;
        }

        // Messages each CHARGE_PROGRESS_INTERVAL ticks
        if (remainingTicks % CHARGE_PROGRESS_INTERVAL == 0) {
            delayMessage.accept(player, remainingTicks);
        }

        // Updates remaining ticks
        remainingTicks--;

        // If its reached zero, teleport and mark as inactive
        if (remainingTicks == 0) {
            // Order matters: the teleport effect plays before the player is moved, and the arrival
            // effect plays after.
            if (teleportEffect != null) {
                teleportEffect.play(player);
            }
            teleportAction.accept(player);
            if (arrivalEffect != null) {
                arrivalEffect.play(player);
            }
            // Set to -1 rather than left at 0, because isInactive only counts values below zero.
            remainingTicks = -1;
            return;
        }

        // Checks if player has moved, if it has, cancel
        if (!player.closeTo(initialPosition, 0.2)) {
            remainingTicks = -1;
            MessageManager.sendMessage(player, "common.delay.moved", MessageManager.ForcedTarget.None);
            EffectHandler.stop(chargeEffect);
        }
    }

    /**
     * Cancel the delay
     */
    public void cancel() {
        EffectHandler.stop(chargeEffect);
        remainingTicks = -1;
    }

    /**
     * Returns true if it is completed or cancelled, otherwise false
     * @return Whether it is inactive
     */
    public boolean isInactive() {
        // Zero is still active; only -1 marks completion or cancellation.
        return remainingTicks < 0;
    }
}
