/*
 * Declares the home commands' settings as static config nodes grouped under the "homes" category,
 * and reads their current values through getters. Cooldown and delay can defer to the general
 * settings, which are read at the time of the call.
 */
package com.galrizo.warputils.features.homes;

import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.BoolArgumentWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.IntegerArgumentWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.TimeArgumentWrapper;
import com.galrizo.warputils.common.abstraction.config.categories.ConfigCategory;
import com.galrizo.warputils.common.abstraction.config.categories.SimpleConfigCategory;
import com.galrizo.warputils.common.abstraction.config.settings.BoolConfigSetting;
import com.galrizo.warputils.common.abstraction.config.settings.IntConfigSetting;
import com.galrizo.warputils.features.general.GeneralConfig;

/**
 * Holder for the settings of the home commands. It is never instantiated.
 */
public class HomesConfig {
    private HomesConfig() {
        throw new UnsupportedOperationException("Utility class");
    }

    // A value of -1 falls back to the general config
    private static final IntConfigSetting cooldown = new IntConfigSetting("cooldown",
            TimeArgumentWrapper.time(-1), -1, value -> value >= -1);

    /**
     * A cooldown of 100 returns 100 ticks. At -1 it returns whatever GeneralConfig.getCooldown()
     * gives at that moment, so changes to the general value apply here too.
     */
    public static int getCooldown() {
        return cooldown.get() > -1 ? cooldown.get() : GeneralConfig.getCooldown();
    }

    /**
     * time(-1) lets the command accept the -1 fallback marker as well as real durations, and the
     * validator holds values from the file to the same range.
     */
    private static final IntConfigSetting delay = new IntConfigSetting("delay",
            TimeArgumentWrapper.time(-1), -1, value -> value >= -1);

    public static int getDelay() {
        return delay.get() > -1 ? delay.get() : GeneralConfig.getDelay();
    }

    /**
     * 0 means no limit.
     */
    private static final IntConfigSetting maxHomeCount = new IntConfigSetting("maxHomeCount",
            IntegerArgumentWrapper.integer(0), 5, value -> value >= 0);

    public static int getMaxHomeCount() {
        return maxHomeCount.get();
    }

    /**
     * When false, the home commands can use this to refuse a home in another dimension.
     */
    private static final BoolConfigSetting interDimTP = new BoolConfigSetting("interDimTP",
            BoolArgumentWrapper.bool(), true);

    public static boolean canInterDimTP() {
        return interDimTP.get();
    }

    private static final BoolConfigSetting disableHomes = new BoolConfigSetting("disableHomes",
            BoolArgumentWrapper.bool(), false);

    public static boolean areHomesDisabled() {
        return disableHomes.get();
    }

    /**
     * Static fields initialise in textual order. All the settings above are already built when
     * this chain adds them; moving this declaration above them would add nulls.
     */
    public static final ConfigCategory category = new SimpleConfigCategory("homes")
            .add(cooldown)
            .add(delay)
            .add(maxHomeCount)
            .add(interDimTP)
            .add(disableHomes);
}
