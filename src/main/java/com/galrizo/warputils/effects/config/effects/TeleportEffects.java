/*
 * Lists the teleport effects a setting can select; each constant holds the option name used in
 * settings text and a factory that builds a TeleportEffect from a player. playEffect builds one
 * through that factory and passes it to EffectHandler.play.
 */
package com.galrizo.warputils.effects.config.effects;

import com.galrizo.rules4worlds.settings.EnumSettingType;
import com.galrizo.warputils.effects.teleportEffects.AscFlameSpiralEffect;
import com.galrizo.warputils.effects.teleportEffects.EffectHandler;
import com.galrizo.warputils.effects.teleportEffects.EnderEffect;
import com.galrizo.warputils.effects.teleportEffects.FlameEffect;
import com.galrizo.warputils.effects.teleportEffects.FlashEffect;
import com.galrizo.warputils.effects.teleportEffects.SmokeEffect;
import com.galrizo.warputils.effects.teleportEffects.SonicBoomEffect;
import com.galrizo.warputils.effects.teleportEffects.TeleportEffect;

import java.util.function.Function;

import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum TeleportEffects implements EnumSettingType<TeleportEffects> {
	/**
	 * None has no factory, so playEffect does nothing for it.
	 */
	None("None", null),
	Smoke("Smoke", SmokeEffect.factory),
	Flame("Flame", FlameEffect.factory),
	Flash("Flash", FlashEffect.factory),
	/**
	 * The constant name differs from its option name, so fromString accepts only "SonicBoom", and
	 * "Sonic_Boom" gives null.
	 */
	Sonic_Boom("SonicBoom", SonicBoomEffect.factory),
	Ender("Ender", EnderEffect.factory),
	AscFlameSpiral("AscFlameSpiral", AscFlameSpiralEffect.factory);

	private final String optionName;
	public final Function<class_3222, TeleportEffect> teleportEffectFactory;

	TeleportEffects(String optionName, Function<class_3222, TeleportEffect> teleportEffectFactory) {
		this.optionName = optionName;
		this.teleportEffectFactory = teleportEffectFactory;
	}

	public void playEffect(class_3222 playerSource) {
		// A null player is skipped quietly instead of reaching a factory, whose constructor would
		// read from it at once.
		if(teleportEffectFactory == null || playerSource == null) return;
		EffectHandler.play(teleportEffectFactory.apply(playerSource));
	}

	@Override
	public @NotNull String toString() {
		return optionName;
	}

	@Override
	public @Nullable TeleportEffects fromString(@Nullable String value) {
		if (value == null)
			return null;
		for (TeleportEffects teleportAnims : TeleportEffects.values()) {
			if (value.equals(teleportAnims.optionName))
				return teleportAnims;
		}
		return null;
	}
}
