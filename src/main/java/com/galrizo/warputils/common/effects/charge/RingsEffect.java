/*
 * Draws one horizontal ring of 36 points, two end rod particles each, with radius 0.75 around the
 * position; it reports itself as not continuous and asks for 5 steps.
 */
package com.galrizo.warputils.common.effects.charge;

import com.galrizo.warputils.common.data.Vector3d;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;

public class RingsEffect implements IChargeEffect {
    private static final double RADIUS = 0.75d;
    private static final double HEIGHT = 2d;

    @Override
    public boolean continuous() {
        return false;
    }

    @Override
    public int steps(int duration) {
        return 5;
    }

    @Override
    public void run(double progress, Vector3d pos, ServerLevel level) {
        progress = Math.clamp(progress, 0, 1);

        for (int degree = 0; degree < 360; degree += 10) {
            double radians = Math.toRadians(degree);
            double x = Math.cos(radians) * RADIUS;
            double z = Math.sin(radians) * RADIUS;

            // Height rises linearly from 0.1 to 2.0 above the position as clamped progress goes
            // from 0 to 1, for example 1.05 at progress 0.5.
            level.sendParticles(ParticleTypes.END_ROD,
                    pos.x() + x, pos.y() + 0.1 + 1.9 * progress, pos.z() + z,
                    2, 0, 0, 0, 0);
        }
    }
}
