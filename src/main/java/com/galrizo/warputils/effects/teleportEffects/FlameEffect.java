/*
 * Spawns a single burst of 50 particles around the spot captured from the player when built, with
 * a small speed value of 0.02.
 */
package com.galrizo.warputils.effects.teleportEffects;

import java.util.function.Function;

import net.minecraft.class_2398;
import net.minecraft.class_3222;

public class FlameEffect extends TeleportEffect {
	public static final Function<class_3222, TeleportEffect> factory = FlameEffect::new;

	private FlameEffect(class_3222 playerSource) {
		super(playerSource.method_19538(), playerSource.method_51469());
	}
	// In ticks, time between 2 particle ticks
	@Override protected int getIterationDelay() {
		// With delay 0 and one iteration, the burst plays on the first onTick and the second
		// onTick reports completion.
		return 0;
	}
	// End tick == Iterations * delay
	@Override protected int getIterations() {
		return 1;
	}
	@Override public void run(double progress) {
		world.method_14199(class_2398.field_11240, pos.field_1352, pos.field_1351 + 1, pos.field_1350, 50, 0.25, 0.5, 0.25, 0.02);
	}
}
