package com.galrizo.warputils.effects.chargeEffects;

import java.util.function.Consumer;

import net.minecraft.class_243;
import net.minecraft.class_3218;

/**
 * Spreads one charge effect's iterations evenly over the delay. The first call to onTick always
 * fires, and the last iteration always gets progress 1.0.
 */
public class ChargeEffectTask {
    private int ticks;
    private int iteration = 0;
    private final int iterationDelay;
    private final int iterations;
    private final Consumer<Double> chargeEffect;

    public ChargeEffectTask(IChargeEffect chargeEffect, int delay, class_243 pos, class_3218 world) {
        this.iterations = chargeEffect.getIterations(delay);

        // Effects that report fewer than one iteration are skipped entirely
        if (this.iterations < 1) {
            this.iterationDelay = 0;
            this.chargeEffect = null;
            return;
        }

        // For example, delay 40 with 20 iterations fires every 2 ticks. When there are more
        // iterations than ticks, the result is 0 and every tick fires.
        this.iterationDelay = delay / this.iterations;
        // Starting at the full delay makes the first onTick fire right away.
        this.ticks = this.iterationDelay;
        this.chargeEffect = chargeEffect.getConsumer(pos, world);
    }

    public void onTick() {
        // This also keeps skipped effects, whose consumer is null, from ever being called.
        if (this.iteration >= this.iterations) {
            return;
        }

        this.ticks++;

        if (this.ticks < this.iterationDelay) {
            return;
        }

        this.ticks = 0;
        // Progress runs evenly from 0 to 1. For example, 5 iterations give 0, 0.25, 0.5, 0.75 and
        // 1. A single iteration gets 1.0 to avoid dividing by zero.
        this.chargeEffect.accept(this.iterations - 1 == 0 ? 1.0 : (double) this.iteration / (this.iterations - 1));

        this.iteration++;
    }
}
