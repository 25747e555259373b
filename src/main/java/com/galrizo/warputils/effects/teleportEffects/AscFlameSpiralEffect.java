/*
 * Draws a ring of particles that widens, rises and turns around the spot captured at creation, one
 * ring per tick for ten ticks, with a trailing ring just behind each one.
 */
package com.galrizo.warputils.effects.teleportEffects;

import com.galrizo.warputils.utils.Utility;

import java.util.function.Function;

import net.minecraft.class_2398;
import net.minecraft.class_3222;

public class AscFlameSpiralEffect extends TeleportEffect {
	public static final Function<class_3222, TeleportEffect> factory = AscFlameSpiralEffect::new;

	private static final double RADIUS = 2;

	private AscFlameSpiralEffect(class_3222 playerSource) {
		super(playerSource.method_19538(), playerSource.method_51469());
	}

	// In ticks, time between 2 particle ticks
	@Override
	protected int getIterationDelay() {
		return 1;
	}

	// End tick == Iterations * delay
	@Override
	protected int getIterations() {
		return 10;
	}

	// progress runs from 0 to 1 over the iterations
	@Override
	public void run(double progress) {
		progress = Utility.clamp(progress);

		drawCircle(progress);
		// The body runs once, so exactly one trailing ring is drawn 0.05 behind; at progress 0.5
		// rings appear at 0.5 and 0.45.
		for (int particleTrailLength = 0; particleTrailLength < 1; particleTrailLength++) {
			progress -= 0.05;
			progress = Utility.clamp(progress);
			if(progress == 0) break;
			drawCircle(progress);
		}
	}

	private void drawCircle(double progress) {
		// Nine points 40 degrees apart, the ring turned by 120 * progress degrees; radius is 2 *
		// progress and height 1.6 * progress squared, so progress 0.5 gives radius 1 at height
		// 0.4.
		for (int degree = 0; degree < 360; degree+=40) {
			var radians = Math.toRadians(degree + 120 * progress);
			var x = Math.cos(radians) * RADIUS * progress;
			var z = Math.sin(radians) * RADIUS * progress;
			var height = 0.8 * progress * RADIUS * progress;
			this.world.method_14199(class_2398.field_11240, pos.field_1352 + x, pos.field_1351 + height, pos.field_1350 + z, 2, 0.0, 0.0, 0.0, 0.0);
		}
	}
}
