/*
 * Builds a two-ring pattern around pos: on each call the returned consumer traces an outer ring of
 * 24 points and 8 vertical columns, and once progress passes one third it adds a ring and columns
 * at half the radius. getIterations stores the delay and returns it unchanged. drawCircle uses
 * that stored value to rotate the rings, so until getIterations has run the rotation stays at 0.
 */
package com.galrizo.warputils.effects.chargeEffects;

import com.galrizo.warputils.utils.Utility;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public class EnchantingRitualEffect implements IChargeEffect {
    private static final double RADIUS = 2.0;
    public static final Supplier<IChargeEffect> factory = EnchantingRitualEffect::new;

    /**
     * Set only by getIterations and read by drawCircle as the rotation, in degrees, reached at
     * progress 1.
     */
    private int iterations;

    private EnchantingRitualEffect() { }

    @Override
    public int getIterations(int delay) {
        this.iterations = delay;
        return this.iterations;
    }

    @Override
    public Consumer<Double> getConsumer(class_243 pos, class_3218 world) {
        return (progress) -> run(progress, pos, world);
    }

    private void run(double progress, class_243 pos, class_3218 world) {
        progress = Utility.clamp(progress);

        drawCircle(progress, pos, world, RADIUS);
        drawLine(progress, pos, world, RADIUS, false);

        // The inner ring starts after a third of the progress and finishes with the outer one
        double innerProgress = Utility.clamp(((progress * 3) - 1) / 2);

        // Below one third the raw value is negative; at exactly one third it is (1 - 1) / 2 = 0
        // and nothing inner is drawn; progress 0.5 gives 0.25 and progress 1 gives 1.
        if (innerProgress == 0) {
            return;
        }

        drawCircle(innerProgress, pos, world, RADIUS / 2);
        drawLine(innerProgress, pos, world, RADIUS / 2, true);
    }

    private void drawCircle(double progress, class_243 pos, class_3218 world, double radius) {
        for (int degree = 0; degree < 360; degree += 15) {
            // The angle offset is progress times the stored delay, so with a delay of 40 the ring
            // has turned 20 degrees at progress 0.5.
            double radians = Math.toRadians(degree + (progress * iterations));
            double x = Math.cos(radians) * radius;
            double z = Math.sin(radians) * radius;

            world.method_14199(class_2398.field_11215, pos.field_1352 + x, pos.field_1351 + 0.05, pos.field_1350 + z, 1, 0d, 0d, 0d, 0d);
        }
    }

    private void drawLine(double progress, class_243 pos, class_3218 world, double radius, boolean inner) {
        // Columns on the 0, 90, 180 and 270 degree axes divide their height by this value, 1 for
        // the outer ring and 4 for the inner, while the 45 degree diagonals always divide by 2.
        double divider = inner ? 4 : 1;

        for (int degree = 0; degree < 360; degree += 45) {
            double radians = Math.toRadians(degree);
            double x = Math.cos(radians) * radius;
            double z = Math.sin(radians) * radius;
        
            // Column length grows with progress: at progress 1 heights run 0 to 1.4 in steps of
            // 0.1, so an outer axis column tops out 1.45 above pos, a diagonal at 0.75 and an
            // inner axis column at 0.4.
            for (double height = 0; height < 1.5 * progress; height += 0.1) {
                world.method_14199(class_2398.field_11215, pos.field_1352 + x, pos.field_1351 + 0.05  + (height / ((degree % 90) == 0 ? divider : 2)), pos.field_1350 + z, 1, 0d, 0d, 0d, 0d);
            }         
        }
    }
}
