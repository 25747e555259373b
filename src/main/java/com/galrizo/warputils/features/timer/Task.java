/*
 * Action run for a player once a DelayManager delay completes.
 */
package com.galrizo.warputils.features.timer;

import net.minecraft.class_3222;

@FunctionalInterface
public interface Task {
    void run(class_3222 player);
}
