/*
 * Lists the selectable phase effects as a setting type, each pairing an option name with a factory
 * for a fresh PhaseEffect. play builds one at the player's current position and level and hands it
 * to EffectHandler as an EffectTask. toString and fromString convert between constants and option
 * names, which can differ from the constant names, as with Sonic_Boom shown as SonicBoom.
 */
package com.galrizo.warputils.common.effects.phase;

import com.galrizo.warputils.common.abstraction.config.settings.EnumSettingType;
import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.common.effects.EffectHandler;
import com.galrizo.warputils.common.effects.EffectTask;

import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum PhaseEffects implements EnumSettingType<PhaseEffects> {
	/**
	 * None has no factory, so play returns without doing anything for it.
	 */
	None("None", null),
	Smoke("Smoke", SmokeEffect::new),
	Flame("Flame", FlameEffect::new),
	Sonic_Boom("SonicBoom", SonicBoomEffect::new),
	Ender("Ender", EnderEffect::new),
	AscFlameSpiral("FlameSpiral", AscFlameSpiralEffect::new);

	private final String optionName;
	public final Supplier<PhaseEffect> factory;

	PhaseEffects(String optionName, Supplier<PhaseEffect> factory) {
		this.optionName = optionName;
		this.factory = factory;
	}

	/**
	 * A new effect instance is created for each call, so effects never share state between plays.
	 */
	public void play(ServerPlayerWrapper player) {
		if (factory == null || player == null) {
			return;
		}

		EffectHandler.play(new EffectTask(factory.get(), player.getLocation().pos(), player.getLevel()));
	}

	@Override
	@NotNull
	public String toString() {
		return optionName;
	}

	@Override
	@Nullable
	public PhaseEffects fromString(@Nullable String value) {
		if (value == null) return null;
		for (PhaseEffects phaseEffect : PhaseEffects.values()) {
			if (value.equals(phaseEffect.optionName)) {
				return phaseEffect;
			}
		}
		return null;
	}
}
