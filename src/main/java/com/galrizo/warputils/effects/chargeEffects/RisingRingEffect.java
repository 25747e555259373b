/*
 * Uses the same ring geometry as RingsEffect, but the iteration count follows the delay and the 36
 * points go to world.method_14199 with class_2398.field_29644.
 */
package com.galrizo.warputils.effects.chargeEffects;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public class RisingRingEffect implements IChargeEffect {
    private static final int MIN_ITERATIONS = 5;
    private static final int TICKS_PER_ITERATIONS = 1;
    private static final double RADIUS = 0.75;
    private static final double HEIGHT = 2.0;
    public static final Supplier<IChargeEffect> factory = RisingRingEffect::new;

    private RisingRingEffect() { }

    @Override
    public int getIterations(int delay) {
        // TICKS_PER_ITERATIONS is 1, so the count equals the delay: a delay of 40 gives 40, while
        // anything under 5 gives -1.
        int iterations = delay / TICKS_PER_ITERATIONS;
        return iterations < MIN_ITERATIONS ? -1 : iterations;
    }

    @Override
    public Consumer<Double> getConsumer(class_243 pos, class_3218 world) {
        return (progress) -> run(progress, pos, world);
    }

    private void run(double progress, class_243 pos, class_3218 world) {
        // Heights are 0.1 + 1.9 * progress, for example 0.1 at progress 0 and 2.0 at progress 1.
        progress = Math.max(0, Math.min(progress, 1));

        for (int degree = 0; degree < 360; degree += 10) {
            double radians = Math.toRadians(degree);
            double x = Math.cos(radians) * RADIUS;
            double z = Math.sin(radians) * RADIUS;

            world.method_14199(class_2398.field_29644, pos.field_1352 + x, pos.field_1351 + 0.1 + ((HEIGHT - 0.1) * progress), pos.field_1350 + z, 2, 0d, 0d, 0d, 0d);
        }
    }
}
