/*
 * Holds the warp settings as static config values in the "warp" category, which is built after all
 * fields so none is still null when added. Cooldown and delay both default to -1, which makes
 * their getters return GeneralConfig's values until they are set. The boolean switches let
 * WarpCommand refuse cross-dimension trips and turn the name "Spawn" into an ordinary warp name.
 */
package com.galrizo.warputils.features.warps;

import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.BoolArgumentWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.TimeArgumentWrapper;
import com.galrizo.warputils.common.abstraction.config.categories.ConfigCategory;
import com.galrizo.warputils.common.abstraction.config.categories.SimpleConfigCategory;
import com.galrizo.warputils.common.abstraction.config.settings.BoolConfigSetting;
import com.galrizo.warputils.common.abstraction.config.settings.IntConfigSetting;
import com.galrizo.warputils.features.general.GeneralConfig;

public class WarpConfig {
    private WarpConfig() {
        throw new UnsupportedOperationException("Utility class");
    }

    private static final IntConfigSetting cooldown = new IntConfigSetting("cooldown", TimeArgumentWrapper.time(-1), -1, value -> value >= -1);

    public static int getCooldown() {
        // A cooldown of 0 is kept as is, since only -1 falls through; the predicate keeps stored
        // values at -1 or above.
        return cooldown.get() > -1 ? cooldown.get() : GeneralConfig.getCooldown();
    }

    private static final IntConfigSetting delay = new IntConfigSetting("delay", TimeArgumentWrapper.time(-1), -1, value -> value >= -1);

    public static int getDelay() {
        return delay.get() > -1 ? delay.get() : GeneralConfig.getDelay();
    }

    /**
     * Defaults to true, so warps may cross dimensions unless this is turned off.
     */
    private static final BoolConfigSetting interDimTP = new BoolConfigSetting("interDimTP", BoolArgumentWrapper.bool(), true);

    public static boolean canInterDimTP() {
        return interDimTP.get();
    }

    private static final BoolConfigSetting disableSpawnWarp = new BoolConfigSetting("disableSpawnWarp", BoolArgumentWrapper.bool(), false);

    public static boolean isSpawnWarpDisabled() {
        return disableSpawnWarp.get();
    }

    private static final BoolConfigSetting disableWarps = new BoolConfigSetting("disableWarps", BoolArgumentWrapper.bool(), false);

    public static boolean areWarpsDisabled() {
        return disableWarps.get();
    }

    public static final ConfigCategory category = new SimpleConfigCategory("warp").add(cooldown).add(delay).add(disableSpawnWarp).add(interDimTP).add(disableWarps);
}
