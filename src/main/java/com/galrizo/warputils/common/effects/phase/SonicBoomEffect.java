/*
 * Emits a single sonic-boom particle one block above the position, with no spread and no speed.
 * Progress is ignored, the duration is zero and there is a single step.
 */
package com.galrizo.warputils.common.effects.phase;

import com.galrizo.warputils.common.data.Vector3d;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;

public class SonicBoomEffect extends PhaseEffect {

	@Override
	public int duration() {
		return 0;
	}

	@Override
	public boolean continuous() {
		return false;
	}

	@Override
	public int steps() {
		return 1;
	}

	@Override
	protected void run(double progress, Vector3d pos, ServerLevel level) {
		level.sendParticles(ParticleTypes.SONIC_BOOM, pos.x(), pos.y() + 1, pos.z(), 1, 0, 0, 0, 0);
	}
}
