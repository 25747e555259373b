/*
 * Emits one burst of 100 reverse-portal particles centred one block above the position, spread
 * 0.25, 0.5 and 0.25 on the axes at speed 1. Progress is ignored, the duration is zero and there
 * is a single step.
 */
package com.galrizo.warputils.common.effects.phase;

import com.galrizo.warputils.common.data.Vector3d;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;

public class EnderEffect extends PhaseEffect {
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
		level.sendParticles(ParticleTypes.REVERSE_PORTAL, pos.x(), pos.y() + 1, pos.z(), 100, 0.25, 0.5, 0.25, 1);
	}
}
