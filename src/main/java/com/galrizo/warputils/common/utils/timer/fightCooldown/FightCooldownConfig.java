/*
 * Holds the two fight cooldown settings, grouped under the "fightCooldown" category: whether only
 * hits from players count and how long the cooldown lasts. FightCooldownManager reads both live on
 * each check and damage event.
 */
package com.galrizo.warputils.common.utils.timer.fightCooldown;

import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.BoolArgumentWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.IntegerArgumentWrapper;
import com.galrizo.warputils.common.abstraction.config.categories.ConfigCategory;
import com.galrizo.warputils.common.abstraction.config.categories.SimpleConfigCategory;
import com.galrizo.warputils.common.abstraction.config.settings.BoolConfigSetting;
import com.galrizo.warputils.common.abstraction.config.settings.IntConfigSetting;

public class FightCooldownConfig {

    private FightCooldownConfig() {
        throw new UnsupportedOperationException("Utility class");
    }

    private static final BoolConfigSetting onlyPvP = new BoolConfigSetting(
            "onlyPvP",
            BoolArgumentWrapper.bool(),
            false
    );

    public static boolean onlyPvP() {
        return onlyPvP.get();
    }


    /**
     * Measured in the same units as player.getTime(); the wait message divides the rest by 20, so
     * the default 60 shows as 3. Values below 0 are refused, and 0 turns the cooldown off.
     */
    private static final IntConfigSetting cooldown = new IntConfigSetting(
            "cooldown",
            IntegerArgumentWrapper.integer(0),
            60,
            value -> value >= 0
    );

    public static int getCooldown() {
        return cooldown.get();
    }


    public static ConfigCategory category = new SimpleConfigCategory("fightCooldown")
            .add(onlyPvP)
            .add(cooldown);
}
