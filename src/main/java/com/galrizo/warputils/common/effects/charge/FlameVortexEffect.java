/*
 * Draws a ring of 9 flame particles that spins while collapsing onto the position as the charge
 * runs; it requests a single step and reports itself as continuous.
 */
package com.galrizo.warputils.common.effects.charge;

import com.galrizo.warputils.common.data.Vector3d;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;

public class FlameVortexEffect implements IChargeEffect {
    private static final double RADIUS = 2d;

    @Override
    public boolean continuous() {
        return true;
    }

    @Override
    public int steps(int duration) {
        return 1;
    }

    @Override
    public void run(double progress, Vector3d pos, ServerLevel level) {
        progress = Math.clamp(progress, 0, 1);
        // Inverting means progress 0 gives the full radius of 2 and progress 1 shrinks the ring to
        // the centre; at 0.5 the radius is 1 and the turn is 60 degrees.
        progress = 1 - progress;

        drawCircle(progress, pos, level);
    }

    private void drawCircle(double progress, Vector3d pos, ServerLevel level) {
        for (int degree = 0; degree < 360; degree += 40) {
            double radians = Math.toRadians(degree + 120d * progress);
            double x = Math.cos(radians) * RADIUS * progress;
            double z = Math.sin(radians) * RADIUS * progress;

            level.sendParticles(ParticleTypes.FLAME,
                    pos.x() + x, pos.y() + 0.05, pos.z() + z,
                    1, 0, 0, 0, 0);
        }
    }
}
