/*
 * Declares the server-wide effect settings: values for the charge, teleport and arrival effects,
 * constructed with RisingRing, Smoke and Smoke; an enforce flag beside each; and one flag to
 * disable effects. All are exposed through static getters and gathered into the effects config
 * category.
 */
package com.galrizo.warputils.common.effects.config;

import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.BoolArgumentWrapper;
import com.galrizo.warputils.common.abstraction.config.categories.ConfigCategory;
import com.galrizo.warputils.common.abstraction.config.categories.SimpleConfigCategory;
import com.galrizo.warputils.common.abstraction.config.settings.BoolConfigSetting;
import com.galrizo.warputils.common.abstraction.config.settings.EnumConfigSetting;
import com.galrizo.warputils.common.effects.charge.ChargeEffects;
import com.galrizo.warputils.common.effects.phase.PhaseEffects;

public class EffectsConfig {
    /**
     * Throws so this static holder is never instantiated.
     */
    private EffectsConfig() {
        throw new UnsupportedOperationException("Utility class");
    }

    private static final EnumConfigSetting<ChargeEffects> chargeEffect = new EnumConfigSetting<>("chargeEffect",
            ChargeEffects.RisingRing);
    public static ChargeEffects getChargeEffect() {
        return chargeEffect.get();
    }

    /**
     * Enforce flags are boolean settings parsed with BoolArgumentWrapper.bool() and constructed
     * with false.
     */
    private static final BoolConfigSetting enforceChargeEffect = new BoolConfigSetting("enforceChargeEffect",
            BoolArgumentWrapper.bool(), false);
    /**
     * Each getter delegates to its setting's get(), so callers read the value at call time rather
     * than a copy made here.
     */
    public static boolean chargeEffectsEnforced() {
        return enforceChargeEffect.get();
    }

    private static final EnumConfigSetting<PhaseEffects> teleportEffect = new EnumConfigSetting<>("teleportEffect",
            PhaseEffects.Smoke);
    public static PhaseEffects getTeleportEffect() {
        return teleportEffect.get();
    }

    private static final BoolConfigSetting enforceTeleportEffect = new BoolConfigSetting("enforceTeleportEffect",
            BoolArgumentWrapper.bool(), false);
    public static boolean teleportEffectsEnforced() {
        return enforceTeleportEffect.get();
    }

    private static final EnumConfigSetting<PhaseEffects> arrivalEffect = new EnumConfigSetting<>("arrivalEffect",
            PhaseEffects.Smoke);
    public static PhaseEffects getArrivalEffect() {
        return arrivalEffect.get();
    }

    private static final BoolConfigSetting enforceArrivalEffect = new BoolConfigSetting("enforceArrivalEffect",
            BoolArgumentWrapper.bool(), false);
    public static boolean arrivalEffectsEnforced() {
        return enforceArrivalEffect.get();
    }

    private static final BoolConfigSetting disableEffects = new BoolConfigSetting("disableEffects",
            BoolArgumentWrapper.bool(), false);
    public static boolean disabled() {
        return disableEffects.get();
    }

    /**
     * Static initialisers run top to bottom, so the category is built last, after every setting
     * field is assigned; declaring it above the settings would add nulls. Settings are added with
     * each effect followed by its enforce flag, then disableEffects.
     */
    public static final ConfigCategory category = new SimpleConfigCategory("effects")
            .add(chargeEffect)
            .add(enforceChargeEffect)
            .add(teleportEffect)
            .add(enforceTeleportEffect)
            .add(arrivalEffect)
            .add(enforceArrivalEffect)
            .add(disableEffects)
    ;
}
