/*
 * Draws an enchanting circle of particles: a radius 2 ring with pillars, then a radius 1 ring with
 * lower pillars once progress passes a third. steps stores the duration that run uses to turn the
 * rings, so steps must be called first; while duration is still 0 the rings do not rotate.
 */
package com.galrizo.warputils.common.effects.charge;

import com.galrizo.warputils.common.data.Vector3d;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;

public class EnchantingRitualEffect implements IChargeEffect {
    private static final double RADIUS = 2d;
    private int duration;

    @Override
    public boolean continuous() {
        return true;
    }

    @Override
    public int steps(int duration) {
        this.duration = duration;
        return 1;
    }

    @Override
    public void run(double progress, Vector3d pos, ServerLevel level) {
        progress = Math.clamp(progress, 0, 1);

        drawCircle(progress, pos, level, RADIUS);
        drawLine(progress, pos, level, RADIUS, false);

        // Maps progress from 1/3..1 onto 0..1; for example, progress 0.5 gives (1.5 - 1) / 2 =
        // 0.25.
        double innerProgress = Math.clamp((progress * 3d - 1) / 2d, 0, 1);
        //the inner ring only starts after the first third of the progress
        if (innerProgress == 0) return;

        //drawing the smaller ring
        drawCircle(innerProgress, pos, level, RADIUS / 2d);
        drawLine(innerProgress, pos, level, RADIUS / 2d, true);
    }

    private void drawCircle(double progress, Vector3d pos, ServerLevel level, double radius) {
        for (int degree = 0; degree < 360; degree += 15) {
            // The rotation offset in degrees is progress times duration; for example, duration 60
            // at progress 0.5 turns each of the 24 points by 30 degrees.
            double radians = Math.toRadians(degree + (progress * duration));
            double x = Math.cos(radians) * radius;
            double z = Math.sin(radians) * radius;

            level.sendParticles(ParticleTypes.ENCHANT,
                    pos.x() + x, pos.y() + 0.05, pos.z() + z,
                    1, 0, 0, 0, 0);
        }
    }

    private void drawLine(double progress, Vector3d pos, ServerLevel level, double radius, boolean inner) {
        // Pillars stand every 45 degrees; axis pillars divide their height by this value, while
        // diagonal pillars always divide by 2.
        double divider = inner ? 4d : 1d;

        for (int degree = 0; degree < 360; degree += 45) {
            double radians = Math.toRadians(degree);
            double x = Math.cos(radians) * radius;
            double z = Math.sin(radians) * radius;
            for (double height = 0; height < 1.5 * progress; height += 0.1) {
                level.sendParticles(ParticleTypes.ENCHANT,
                        pos.x() + x, pos.y() + 0.05 + (height / ((degree % 90 == 0) ? divider : 2)), pos.z() + z,
                        1, 0, 0, 0, 0);
            }
        }
    }
}
