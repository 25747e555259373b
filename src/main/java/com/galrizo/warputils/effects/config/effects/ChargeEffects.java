/*
 * Lists the charge animations a setting can select, pairing each constant's option name with a
 * supplier of IChargeEffect. Settings text becomes a constant through fromString and turns back
 * into text through toString, and get() asks that constant's supplier for an effect.
 */
package com.galrizo.warputils.effects.config.effects;

import com.galrizo.rules4worlds.settings.EnumSettingType;
import com.galrizo.warputils.effects.chargeEffects.EnchantingRitualEffect;
import com.galrizo.warputils.effects.chargeEffects.EnderAccumulationEffect;
import com.galrizo.warputils.effects.chargeEffects.FlameVortexEffect;
import com.galrizo.warputils.effects.chargeEffects.IChargeEffect;
import com.galrizo.warputils.effects.chargeEffects.RingsEffect;
import com.galrizo.warputils.effects.chargeEffects.RisingRingEffect;

import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum ChargeEffects implements EnumSettingType<ChargeEffects> {
	/**
	 * None carries no supplier, so get() on it returns null and callers must treat null as "no
	 * charge effect".
	 */
	None("None", null),
	Rings("Rings", RingsEffect.factory),
	RisingRing("RisingRing", RisingRingEffect.factory),
	EnderAccumulation("EnderAccumulation", EnderAccumulationEffect.factory),
	EnchantingRitual("EnchantingRitual", EnchantingRitualEffect.factory),
	FlameVortex("FlameVortex", FlameVortexEffect.factory);

	private final String optionName;
	private final Supplier<IChargeEffect> chargeAnimFactory;

	ChargeEffects(String optionName, Supplier<IChargeEffect> chargeAnimFactory) {
		this.optionName = optionName;
		this.chargeAnimFactory = chargeAnimFactory;
	}

	public IChargeEffect get() {
		if (chargeAnimFactory == null)
			return null;
		return chargeAnimFactory.get();
	}

	@Override
	public @NotNull String toString() {
		return optionName;
	}

	@Override
	public @Nullable ChargeEffects fromString(@Nullable String value) {
		if (value == null)
			return null;

		for (ChargeEffects particleAnimation : ChargeEffects.values()) {
			if (value.equals(particleAnimation.optionName))
				return particleAnimation;
		}
		return null;
	}
}
