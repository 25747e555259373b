/*
 * Pairs an iteration count derived from a delay with a per-progress callback bound to a position
 * and world.
 */
package com.galrizo.warputils.effects.chargeEffects;

import java.util.function.Consumer;

import net.minecraft.class_243;
import net.minecraft.class_3218;

public interface IChargeEffect {
    int getIterations(int delay);
    Consumer<Double> getConsumer(class_243 pos, class_3218 world);
}
