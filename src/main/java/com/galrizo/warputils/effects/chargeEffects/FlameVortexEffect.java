/*
 * Traces a contracting spiral: each consumer call inverts progress, so the ring of nine points
 * starts at full radius, shrinks toward pos and turns 120 degrees over the run. getIterations caps
 * the count at 30 and, for counts from 1 to 19, stores how many extra, smaller rings each call
 * adds. run reads that field, so getIterations must be called before the consumer runs.
 */
package com.galrizo.warputils.effects.chargeEffects;

import com.galrizo.warputils.utils.Utility;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public class FlameVortexEffect implements IChargeEffect {
    private static final int MIN_ITERATIONS = 20;
    private static final int MAX_ITERATIONS = 30;
    private static final double RADIUS = 2.0;
    /**
     * Each extra ring is one twentieth of progress further in, so with a delay of 10 the two extra
     * rings sit 0.05 and 0.1 inside the main one.
     */
    private static final double progressAdditionStep = 1d / MIN_ITERATIONS;

    private int additionalIterations = 0;
    public static final Supplier<IChargeEffect> factory = FlameVortexEffect::new;

    private FlameVortexEffect() { }

    @Override
    public int getIterations(int delay) {
        int iterations = Math.min(delay, MAX_ITERATIONS);

        // Short delays draw extra circles per iteration to keep the vortex dense. A delay below 1
        // gives no iterations, and the task skips the effect.
        if (iterations > 0 && iterations < MIN_ITERATIONS) {
            // Integer division: a delay of 7 gives 20 / 7 = 2 extra rings, a delay of 1 gives 20.
            this.additionalIterations = MIN_ITERATIONS / iterations;
        }

        return iterations;
    }

    @Override
    public Consumer<Double> getConsumer(class_243 pos, class_3218 world) {
        return (progress) -> run(progress, pos, world);
    }

    private void run(double progress, class_243 pos, class_3218 world) {
        progress = Utility.clamp(progress);
        // Inverted so early calls draw the widest ring, and the call at progress 1 draws all nine
        // points at pos with radius 0.
        progress = 1 - progress;
        drawCircle(progress, pos, world);

        if (this.additionalIterations == 0) {
            return;
        }

        for (int i = 0; i < this.additionalIterations; i += 1) {
            progress -= progressAdditionStep;
            progress = Utility.clamp(progress);

            // Stops once the clamped value reaches zero, so extra rings never cross the centre.
            if (progress == 0) {
                break;
            }

            drawCircle(progress, pos, world);
        }
    }

    private void drawCircle(double progress, class_243 pos, class_3218 world) {
        for (int degree = 0; degree < 360; degree += 40) {
            double radians = Math.toRadians(degree + (120 * progress));
            // Radius scales with the inverted progress: at 0.5 the ring has radius 1.0 and is
            // turned 60 degrees.
            double x = Math.cos(radians) * RADIUS * progress;
            double z = Math.sin(radians) * RADIUS * progress;

            world.method_14199(class_2398.field_11240, pos.field_1352 + x, pos.field_1351 + 0.05, pos.field_1350 + z, 1, 0d, 0d, 0d, 0d);
        }
    }
}
