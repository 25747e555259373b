/*
 * Holds the random-teleport settings as static config values and exposes them through getters that
 * apply fallbacks. A cooldown or delay of -1 defers to GeneralConfig. An inverted range reverts
 * both ends to 500 and 2000. The settings are grouped into the "tpr" category, which is declared
 * last: static fields initialise in textual order, so every setting it adds already exists.
 */
package com.galrizo.warputils.features.tpr;

import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.BoolArgumentWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.IntegerArgumentWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.TimeArgumentWrapper;
import com.galrizo.warputils.common.abstraction.config.categories.ConfigCategory;
import com.galrizo.warputils.common.abstraction.config.categories.SimpleConfigCategory;
import com.galrizo.warputils.common.abstraction.config.settings.BoolConfigSetting;
import com.galrizo.warputils.common.abstraction.config.settings.IntConfigSetting;
import com.galrizo.warputils.features.general.GeneralConfig;

public class TprConfig {
    private TprConfig() {
        throw new UnsupportedOperationException("Utility class");
    }

    /**
     * Defaults to 24000, so unlike the delay this cooldown does not fall back to the general value
     * until it is set to -1. The predicate rejects anything below -1.
     */
    private static final IntConfigSetting cooldown = new IntConfigSetting("cooldown", TimeArgumentWrapper.time(-1), 24000, value -> value >= -1);

    public static int getCooldown() {
        return cooldown.get() > -1 ? cooldown.get() : GeneralConfig.getCooldown();
    }

    private static final IntConfigSetting delay = new IntConfigSetting("delay", TimeArgumentWrapper.time(-1), -1, value -> value >= -1);

    public static int getDelay() {
        // A delay of 0 is returned as is, because only -1 falls through to GeneralConfig.
        return delay.get() > -1 ? delay.get() : GeneralConfig.getDelay();
    }

    private static final IntConfigSetting minRange = new IntConfigSetting("minRange", IntegerArgumentWrapper.integer(0), 500, value -> value >= 0);

    private static final IntConfigSetting maxRange = new IntConfigSetting("maxRange", IntegerArgumentWrapper.integer(0), 2000, value -> value >= 0);

    // An inverted range falls back to the default values
    public static int getMinRange() {
        // Both getters compare the same pair, so they always revert together: min 3000 with max
        // 1000 yields 500 and 2000, never a mixed pair such as 3000 and 2000.
        if(minRange.get() > maxRange.get()) return 500;
        return minRange.get();
    }

    public static int getMaxRange() {
        if(minRange.get() > maxRange.get()) return 2000;
        return maxRange.get();
    }

    private static final BoolConfigSetting disableTpr = new BoolConfigSetting("disableTpr", BoolArgumentWrapper.bool(), false);

    public static boolean isTprDisabled() {
        return disableTpr.get();
    }

    public static final ConfigCategory category = new SimpleConfigCategory("tpr").add(cooldown).add(delay).add(minRange).add(maxRange).add(disableTpr);

}
