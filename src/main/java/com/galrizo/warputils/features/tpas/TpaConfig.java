/*
 * Holds the tpa settings as static config settings grouped into one category named tpas, with
 * getters that the tpa commands read. Cooldown and delay use -1 to defer to the general config,
 * while duration, the cross-dimension switch and the disable switch are returned exactly as
 * stored.
 */
package com.galrizo.warputils.features.tpas;

import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.BoolArgumentWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.TimeArgumentWrapper;
import com.galrizo.warputils.common.abstraction.config.categories.ConfigCategory;
import com.galrizo.warputils.common.abstraction.config.categories.SimpleConfigCategory;
import com.galrizo.warputils.common.abstraction.config.settings.BoolConfigSetting;
import com.galrizo.warputils.common.abstraction.config.settings.IntConfigSetting;
import com.galrizo.warputils.features.general.GeneralConfig;

public class TpaConfig {
    private TpaConfig() {
        throw new UnsupportedOperationException("Utility class");
    }

    // A value of -1 falls back to the general config
    private static final IntConfigSetting cooldown = new IntConfigSetting("cooldown",
            TimeArgumentWrapper.time(-1), -1, value -> value >= -1);
    /**
     * Any value of 0 or more is used as is, so 0 means no cooldown rather than the general one.
     * Only -1, the one other value the validator accepts, returns GeneralConfig.getCooldown().
     */
    public static int getCooldown() {
        return cooldown.get() > -1 ? cooldown.get() : GeneralConfig.getCooldown();
    }

    private static final IntConfigSetting delay = new IntConfigSetting("delay",
            TimeArgumentWrapper.time(-1), -1, value -> value >= -1);
    public static int getDelay() {
        // Same fallback as getCooldown: a stored 5 is returned as 5, while the default -1 returns
        // GeneralConfig.getDelay().
        return delay.get() > -1 ? delay.get() : GeneralConfig.getDelay();
    }

    /**
     * The default works out to 5 * 60 * 20 = 6000, and only values of 0 or more pass the
     * validator.
     */
    private static final IntConfigSetting duration = new IntConfigSetting("duration",
            TimeArgumentWrapper.time(0), 5 * 60 * 20, value -> value >= 0);
    public static int getDuration() {
        return duration.get();
    }

    private static final BoolConfigSetting interDimTP = new BoolConfigSetting("interDimTP",
            BoolArgumentWrapper.bool(), true);
    public static boolean canInterDimTP() {
        return interDimTP.get();
    }

    private static final BoolConfigSetting disableTpas = new BoolConfigSetting("disableTpas",
            BoolArgumentWrapper.bool(), false);
    public static boolean areTpasDisabled() {
        return disableTpas.get();
    }

    /**
     * A setting belongs to the tpas category only if it is added to this chain.
     */
    public static final ConfigCategory category = new SimpleConfigCategory("tpas")
            .add(cooldown)
            .add(delay)
            .add(duration)
            .add(interDimTP)
            .add(disableTpas);
}
