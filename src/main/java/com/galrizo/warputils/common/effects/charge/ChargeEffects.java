/*
 * Enumerates the selectable charge animations, pairing each option name with a factory for an
 * IChargeEffect. toString returns the option name and fromString matches it exactly, so the two
 * round-trip, and null or an unknown name gives null. None has no factory, so get returns null for
 * it.
 */
package com.galrizo.warputils.common.effects.charge;

import com.galrizo.warputils.common.abstraction.config.settings.EnumSettingType;

import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum ChargeEffects implements EnumSettingType<ChargeEffects> {
    None("None", null),
    Rings("Rings", RingsEffect::new),
    RisingRing("RisingRing", RisingRingEffect::new),
    EnderAccumulation("EnderAccumulation", EnderAccumulationEffect::new),
    EnchantingRitual("EnchantingRitual", EnchantingRitualEffect::new),
    FlameVortex("FlameVortex", FlameVortexEffect::new),
    ;

    private final String optionName;
    private final Supplier<IChargeEffect> chargeAnimFactory;

    ChargeEffects(String optionName, Supplier<IChargeEffect> chargeAnimFactory) {
        this.optionName = optionName;
        this.chargeAnimFactory = chargeAnimFactory;
    }

    /**
     * A constructor reference builds a new instance on every call, so callers never share effect
     * state such as a stored duration.
     */
    public IChargeEffect get() {
        if (chargeAnimFactory == null) return null;
        return chargeAnimFactory.get();
    }

    @Override
    @NotNull
    public String toString() {
        return optionName;
    }

    @Override
    @Nullable
    public ChargeEffects fromString(@Nullable String value) {
        if (value == null) return null;
        for (ChargeEffects particleAnimation :
                values()) {
            if (value.equals(particleAnimation.optionName)) return particleAnimation;
        }

        return null;
    }
}
