/*
 * Declares the effects settings and exposes each through a static getter that reads its current
 * value on every call. Three enum settings start as RisingRing for charge and Smoke for teleport
 * and arrival, while the three enforce flags and disableEffects start as false. All of them are
 * gathered into the public category named effects; the setting objects themselves stay private.
 */
package com.galrizo.warputils.effects.config;

import com.galrizo.rules4worlds.categories.ConfigCategory;
import com.galrizo.rules4worlds.categories.SimpleConfigCategory;
import com.galrizo.rules4worlds.settings.BoolConfigSetting;
import com.galrizo.rules4worlds.settings.EnumConfigSetting;
import com.galrizo.warputils.effects.config.effects.ChargeEffects;
import com.galrizo.warputils.effects.config.effects.TeleportEffects;
import com.mojang.brigadier.arguments.BoolArgumentType;

public class EffectsConfig {
    private EffectsConfig() { }

    /**
     * Static fields initialise in textual order, so every setting must stay above category, which
     * reads them while it is built; a setting declared below it would be added as null.
     */
    private static final EnumConfigSetting<ChargeEffects> chargeEffect = new EnumConfigSetting<>(
        "chargeEffect",
        ChargeEffects.RisingRing);

    /**
     * Calls get() on every read, so nothing is cached here and changes to the setting show up on
     * the next call.
     */
    public static ChargeEffects getChargeEffect() {
        return chargeEffect.get();
    }

    private static final BoolConfigSetting enforceChargeEffect = new BoolConfigSetting(
        "enforceChargeEffect",
        BoolArgumentType.bool(),
        false);

    public static boolean areChargeEffectsEnforced() {
        return enforceChargeEffect.get();
    }

    /**
     * Teleport and arrival both use the TeleportEffects enum, so they accept the same values.
     */
    private static final EnumConfigSetting<TeleportEffects> teleportEffect = new EnumConfigSetting<>(
        "teleportEffect",
        TeleportEffects.Smoke);

    public static TeleportEffects getTeleportEffect() {
        return teleportEffect.get();
    }

    private static final BoolConfigSetting enforceTeleportEffect = new BoolConfigSetting(
        "enforceTeleportEffect",
        BoolArgumentType.bool(),
        false);

    public static boolean areTeleportEffectsEnforced() {
        return enforceTeleportEffect.get();
    }

    private static final EnumConfigSetting<TeleportEffects> arrivalEffect = new EnumConfigSetting<>(
        "arrivalEffect",
        TeleportEffects.Smoke);

    public static TeleportEffects getArrivalEffect() {
        return arrivalEffect.get();
    }

    private static final BoolConfigSetting enforceArrivalEffect = new BoolConfigSetting(
        "enforceArrivalEffect",
        BoolArgumentType.bool(),
        false);

    public static boolean areArrivalEffectsEnforced() {
        return enforceArrivalEffect.get();
    }

    /**
     * Defaults to false, like the three enforce flags above.
     */
    private static final BoolConfigSetting disableEffects = new BoolConfigSetting(
        "disableEffects",
        BoolArgumentType.bool(),
        false);

    public static boolean areEffectsDisabled() {
        return disableEffects.get();
    }

    /**
     * The category and the getters share the same setting instances, so what the category holds is
     * exactly what the getters read.
     */
    public static final ConfigCategory category = new SimpleConfigCategory("effects")
        .add(chargeEffect)
        .add(enforceChargeEffect)
        .add(teleportEffect)
        .add(enforceTeleportEffect)
        .add(arrivalEffect)
        .add(enforceArrivalEffect)
        .add(arrivalEffect)
        .add(disableEffects);
}
