package com.galrizo.warputils.features.back.config;

import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.BoolArgumentWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.TimeArgumentWrapper;
import com.galrizo.warputils.common.abstraction.config.categories.ConfigCategory;
import com.galrizo.warputils.common.abstraction.config.categories.SimpleConfigCategory;
import com.galrizo.warputils.common.abstraction.config.settings.BoolConfigSetting;
import com.galrizo.warputils.common.abstraction.config.settings.EnumConfigSetting;
import com.galrizo.warputils.common.abstraction.config.settings.IntConfigSetting;
import com.galrizo.warputils.features.general.GeneralConfig;

/**
 * Static-only holder of the back feature's settings; all time values are in ticks.
 */
public class BackConfig {

    private BackConfig() {
        throw new UnsupportedOperationException("Utility class");
    }

    /**
     * -1 is the default and means "use the general cooldown"; the validator rejects anything below
     * -1.
     */
    private static final IntConfigSetting cooldown =
            new IntConfigSetting("cooldown", TimeArgumentWrapper.time(-1), -1, value -> value >= -1);

    /**
     * Returns the total cooldown time in ticks.
     * Uses the generic cooldown if the back cooldown is not set.
     *
     * @return The cooldown in ticks.
     */
    public static int getCooldown() {
        // Any value of 0 or more overrides the general setting, so 0 turns the back cooldown off
        // while -1 defers to GeneralConfig.
        return cooldown.get() > -1 ? cooldown.get() : GeneralConfig.getCooldown();
    }

    /**
     * Same -1 rule as the cooldown: -1 falls back to the general delay, and 0 or more overrides
     * it.
     */
    private static final IntConfigSetting delay =
            new IntConfigSetting("delay", TimeArgumentWrapper.time(-1), -1,  value -> value >= -1);

    /**
     * Returns the total delay time in ticks.
     * Uses the generic delay if the back delay is not set.
     *
     * @return The delay in ticks.
     */
    public static int getDelay() {
        return delay.get() > -1 ? delay.get() : GeneralConfig.getDelay();
    }

    /**
     * 0 means back entries never expire; BackData stores 0 as its "no expiry" marker.
     */
    private static final IntConfigSetting duration =
            new IntConfigSetting("duration", TimeArgumentWrapper.time(0), 0, value -> value >= 0);

    /**
     * Returns the duration to keep the back command active.
     *
     * @return The duration in ticks.
     */
    public static int getDuration() {
        return duration.get();
    }

    private static final EnumConfigSetting<BackMode> mode =
            new EnumConfigSetting<>("mode", BackMode.BackBack);

    /**
     * Returns the back mode.
     *
     * @return The back mode.
     */
    public static BackMode getMode() {
        return mode.get();
    }

    private static final BoolConfigSetting disableBack =
            new BoolConfigSetting("disableBack", BoolArgumentWrapper.bool(), false);

    /**
     * Returns whether back commands are disabled.
     *
     * @return True if back commands are disabled, otherwise false.
     */
    public static boolean isBackDisabled() {
        return disableBack.get();
    }

    private static final BoolConfigSetting interDimTP =
            new BoolConfigSetting("interDimTP", BoolArgumentWrapper.bool(), true);

    /**
     * Checks if TP commands can cross between dimensions or not.
     *
     * @return True if command can cross dimensions, false otherwise.
     */
    public static boolean canInterDimTP() {
        return interDimTP.get();
    }

    private static final BoolConfigSetting backOnDeath =
            new BoolConfigSetting("backOnDeath", BoolArgumentWrapper.bool(), false);

    /**
     * Returns whether a back will be activated on death.
     *
     * @return True if back on death is enabled, otherwise false.
     */
    public static boolean isBackOnDeathEnabled() {
        return backOnDeath.get();
    }

    public static final ConfigCategory category = new SimpleConfigCategory("back")
            .add(cooldown)
            .add(delay)
            .add(duration)
            .add(mode)
            .add(backOnDeath)
            .add(interDimTP)
            .add(disableBack);
}
