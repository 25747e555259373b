/*
 * Draws one ring of 36 points whose height follows progress, from 0.1 above pos at progress 0 to
 * 2.0 at progress 1.
 */
package com.galrizo.warputils.effects.chargeEffects;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public class RingsEffect implements IChargeEffect {
    private static final int ITERATIONS = 5;
    private static final double RADIUS = 0.75;
    private static final double HEIGHT = 2.0;
    public static final Supplier<IChargeEffect> factory = RingsEffect::new;

    private RingsEffect() { }

    @Override
    public int getIterations(int delay) {
        // Returns a fixed 5 for any delay of 5 or more, ignoring how long the delay is, and -1 for
        // shorter delays.
        return delay < ITERATIONS ? -1 : ITERATIONS;
    }

    @Override
    public Consumer<Double> getConsumer(class_243 pos, class_3218 world) {
        return (progress) -> run(progress, pos, world);
    }

    private void run(double progress, class_243 pos, class_3218 world) {
        // Clamped inline so the ring stays in the 0.1 to 2.0 band; progress 0.5 places it at 0.1 +
        // 1.9 * 0.5 = 1.05.
        progress = Math.max(0, Math.min(progress, 1));

        for (int degree = 0; degree < 360; degree += 10) {
            double radians = Math.toRadians(degree);
            double x = Math.cos(radians) * RADIUS;
            double z = Math.sin(radians) * RADIUS;

            world.method_14199(class_2398.field_11207, pos.field_1352 + x, pos.field_1351 + 0.1 + ((HEIGHT - 0.1) * progress), pos.field_1350 + z, 2, 0d, 0d, 0d, 0d);
        }
    }
}
