/*
 * Draws a rising flame spiral: each run call clamps progress to [0, 1] and draws a ring of flame
 * particles whose radius, height and rotation grow with progress. It then draws a second ring 0.05
 * progress behind the first.
 */
package com.galrizo.warputils.common.effects.phase;

import com.galrizo.warputils.common.data.Vector3d;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;

public class AscFlameSpiralEffect extends PhaseEffect {

	private final static double RADIUS = 2.0;

	@Override
	public int duration() {
		return 10;
	}

	@Override
	public boolean continuous() {
		return true;
	}

	@Override
	public int steps() {
		return 1;
	}

	@Override
	protected void run(double progress, Vector3d pos, ServerLevel level) {
		progress = Math.clamp(progress, 0.0, 1.0);
		drawCircle(progress, pos, level);

		for (int i = 0; i < 1; i++) {
			progress -= 0.05;
			progress = Math.clamp(progress, 0.0, 1.0);
			// When the trailing progress clamps to 0 (for example 0.03 - 0.05), the trailing ring
			// is skipped rather than drawn at the centre point.
			if (progress == 0.0) {
				break;
			}
			drawCircle(progress, pos, level);
		}
	}

	/**
	 * Places 9 points, one every 40 degrees from 0 to 320. For progress 0.5 the radius is 1.0,
	 * each point is rotated by 60 degrees, and it sits 0.4 above pos, since the height is 0.4
	 * times the squared radius.
	 */
	private void drawCircle(double progress, Vector3d pos, ServerLevel level) {
		for (int degree = 0; degree < 360; degree += 40) {
			double r = Math.toRadians(degree + 120 * progress);
			double radiusProgress = RADIUS * progress;
			double x = Math.cos(r) * radiusProgress;
			double z = Math.sin(r) * radiusProgress;
			double h = 0.4 * radiusProgress * radiusProgress;

			level.sendParticles(ParticleTypes.FLAME, pos.x() + x, pos.y() + h, pos.z() + z, 2, 0, 0, 0, 0);
		}
	}
}
