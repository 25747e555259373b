package com.galrizo.warputils.general;

import com.galrizo.rules4worlds.categories.ConfigCategory;
import com.galrizo.rules4worlds.categories.SimpleConfigCategory;
import com.galrizo.rules4worlds.settings.BoolConfigSetting;
import com.galrizo.rules4worlds.settings.IntConfigSetting;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

/**
 * The class for the configuration for managing the cooldown for when a player is in combat
 */
public class FightCooldownConfig {
    private FightCooldownConfig() {}

    /**
     * Defaults to false. Both this and the cooldown below are read only through their getters.
     */
    private static final BoolConfigSetting onlyPvP = new BoolConfigSetting("onlyPvP", BoolArgumentType.bool(), false);
    /**
     * Returns whether only PvP should be considered during a fight
     *
     * @return Returns whether only PvP should be considered during a fight
     */
    public static boolean onlyPvP() {return onlyPvP.get();}

    /**
     * Default 0 and minimum 0. The validator repeats the argument's lower bound, so stored values
     * keep to it as well.
     */
    private static final IntConfigSetting cooldown = new IntConfigSetting("cooldown", IntegerArgumentType.integer(0), 0, value -> value >= 0);
    public static int getCooldown() {return cooldown.get();}

    /**
     * This category is nested into GeneralConfig.category, so these settings sit under "general"
     * rather than at the top level.
     */
    public static ConfigCategory category = new SimpleConfigCategory("fightCooldown")
            .add(onlyPvP)
            .add(cooldown)
            ;
}
