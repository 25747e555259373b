package com.galrizo.warputils.common.effects.charge;

import com.galrizo.warputils.common.data.Vector3d;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerLevel;

public interface IChargeEffect {
    /**
     * Binds pos and level so callers supply only progress; a null Double fails when unboxed for
     * run().
     */
    default Consumer<Double> effect(Vector3d pos, ServerLevel level) {
        return (progress) -> run(progress, pos, level);
    }

    //whether the effect is played continuously over the charge duration
    boolean continuous();

    //return how many times call function as the duration is provided
    int steps(int duration);

    //draws the effect for the given progress
    void run(double progress, Vector3d pos, ServerLevel level);
}
