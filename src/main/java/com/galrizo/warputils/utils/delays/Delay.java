/*
 * Represents one pending teleport: it counts down ticks, drives an optional charge animation, and
 * cancels itself if the player moves away from the start position. At zero it plays the departure
 * effect, runs the teleport action, then plays the arrival effect. A negative count marks it
 * inactive, whether finished or cancelled, which DelayManager checks before discarding it.
 */
package com.galrizo.warputils.utils.delays;

import com.galrizo.warputils.effects.EffectsManager;
import com.galrizo.warputils.effects.chargeEffects.ChargeEffectTask;
import com.galrizo.warputils.effects.chargeEffects.IChargeEffect;
import com.galrizo.warputils.effects.config.EffectsConfig;
import com.galrizo.warputils.effects.config.effects.TeleportEffects;
import com.galrizo.warputils.utils.FeedbackManager;
import com.galrizo.warputils.utils.Messages;
import com.galrizo.warputils.utils.Utility;

import java.util.function.Consumer;

import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

class Delay
{
    private final class_3222 playerSource;
    private final class_243 initialPosition;
    /**
     * Starts at the configured delay, drops by one per onTick, and is set to -1 on completion or
     * cancellation.
     */
    private int ticksRemaining;
    private final Consumer<class_3222> teleportAction;

    private final boolean hasAnimation;
    private final ChargeEffectTask chargeEffectTask;

    private final TeleportEffects teleportEffect;
    private final TeleportEffects arrivalEffect;

    public Delay(@NotNull DelayType delayType, @NotNull class_3222 playerSource, Consumer<class_3222> teleportAction)
    {
        this.playerSource = playerSource;
        this.initialPosition = playerSource.method_19538();
        this.ticksRemaining = delayType.get();
        this.teleportAction = teleportAction;

        // With effects disabled nothing is looked up and every effect field stays null, so onTick
        // skips them.
        if (EffectsConfig.areEffectsDisabled())
        {
            this.hasAnimation = false;
            this.chargeEffectTask = null;
            this.teleportEffect = null;
            this.arrivalEffect = null;
            return;
        }

        IChargeEffect animation = EffectsManager.getChargeEffect(playerSource.method_5667()).get();
        this.hasAnimation = animation != null;
        this.chargeEffectTask = hasAnimation ? new ChargeEffectTask(animation, ticksRemaining, this.initialPosition, playerSource.method_51469()) : null;

        this.teleportEffect = EffectsManager.getTeleportEffect(playerSource.method_5667());
        this.arrivalEffect = EffectsManager.getArrivalEffect(playerSource.method_5667());
    }

    public void onTick()
    {
        // Finished or cancelled delays, and any created with a non-positive count, ignore further
        // ticks.
        if (ticksRemaining <= 0)
        {
            return;
        }

        --ticksRemaining;

        if (hasAnimation)
        {
            chargeEffectTask.onTick();
        }

        // Example: a 60-tick delay fires on the 60th call, when the count drops from 1 to 0; the
        // movement check below is not reached on that tick.
        if (ticksRemaining == 0)
        {
            if (teleportEffect != null)
            {
                teleportEffect.playEffect(playerSource);
            }

            teleportAction.accept(playerSource);

            if (arrivalEffect != null)
            {
                arrivalEffect.playEffect(playerSource);
            }

            // Marking inactive right after firing keeps the action from running again.
            ticksRemaining = -1;
            return;
        }

        // Axes are compared separately, so moving more than 0.2 along any single axis cancels the
        // teleport and notifies the player.
        if(!Utility.arePositionsClose(initialPosition, playerSource.method_19538(), 0.2))
        {
            this.ticksRemaining = -1;
            FeedbackManager.sendPlayerFeedback(playerSource, Messages.TELEPORTATION_CANCELLED);
        }
    }

    public boolean isInactive()
    {
        return ticksRemaining < 0;
    }
}
