/*
 * Sprays 100 portal particles one block above the position on every call, ignoring progress, and
 * asks for duration / 2 + 1 calls, for example 11 for a duration of 20.
 */
package com.galrizo.warputils.common.effects.charge;

import com.galrizo.warputils.common.data.Vector3d;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;

public class EnderAccumulationEffect implements IChargeEffect {
    @Override
    public boolean continuous() {
        return true;
    }

    @Override
    public int steps(int duration) {
        return duration / 2 + 1;
    }

    @Override
    public void run(double progress, Vector3d pos, ServerLevel level) {
        level.sendParticles(ParticleTypes.PORTAL,
                pos.x(), pos.y() + 1, pos.z(),
                100, 0, 0.5, 0, 1);
    }
}
