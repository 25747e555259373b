/*
 * Gives a charge effect whose consumer ignores progress and on every call makes one
 * world.method_14199 call with a count of 100, one block above pos.
 */
package com.galrizo.warputils.effects.chargeEffects;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public class EnderAccumulationEffect implements IChargeEffect {
    public static final Supplier<IChargeEffect> factory = EnderAccumulationEffect::new;

    private EnderAccumulationEffect() { }

    @Override
    public int getIterations(int delay) {
        // Integer halving plus one: a delay of 20 gives 11 iterations, and a delay of 0 or 1 gives
        // 1.
        return (delay / 2) + 1;
    }

    @Override
    public Consumer<Double> getConsumer(class_243 pos, class_3218 world) {
        return (progress) -> run(pos, world);
    }

    private void run(class_243 pos, class_3218 world) {
        world.method_14199(class_2398.field_11214, pos.field_1352, pos.field_1351 + 1, pos.field_1350, 100, 0d, 0.5d, 0d, 1d);
    }
}
