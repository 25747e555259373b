/*
 * Holds the warp settings and resolves them against the general ones. Cooldown and delay default
 * to -1, and their getters return the GeneralConfig value whenever the warp value is -1. The two
 * boolean flags are read directly, and all four settings are grouped under the "warps" category.
 */
package com.galrizo.warputils.features.warps;

import com.galrizo.rules4worlds.categories.ConfigCategory;
import com.galrizo.rules4worlds.categories.SimpleConfigCategory;
import com.galrizo.rules4worlds.settings.BoolConfigSetting;
import com.galrizo.rules4worlds.settings.IntConfigSetting;
import com.galrizo.warputils.general.GeneralConfig;
import com.mojang.brigadier.arguments.BoolArgumentType;

import net.minecraft.class_2245;

/**
 * The class for managing the configuration of "Warps"
 */
public class WarpsConfig {
    private WarpsConfig() {
        //The utility classes might not require a public constructor, so we make it private
    }

    /**
     * -1 marks the value as unset, so the validator accepts -1 and above. Example: a warp cooldown
     * of -1 with a general cooldown of 1200 yields 1200, while a warp cooldown of 0 yields 0 with
     * no fallback.
     */
    private static final IntConfigSetting cooldown = new IntConfigSetting("cooldown", class_2245.method_48287(-1), -1, value -> value >= -1);
    public static int getCooldown() {return cooldown.get() > -1 ? cooldown.get() : GeneralConfig.getCooldown();}

    private static final IntConfigSetting delay = new IntConfigSetting("delay", class_2245.method_48287(-1), -1, value -> value >= -1);
    /**
     * Same fallback as getCooldown: only values above -1 override GeneralConfig.getDelay().
     */
    public static int getDelay() {return delay.get() > -1 ? delay.get() : GeneralConfig.getDelay();}

    private static final BoolConfigSetting disableSpawnWarp = new BoolConfigSetting("disableSpawnWarp", BoolArgumentType.bool(), false);
    public static boolean isSpawnWarpDisabled() {return disableSpawnWarp.get();}

    private static final BoolConfigSetting disableWarps = new BoolConfigSetting("disableWarps", BoolArgumentType.bool(), false);
    public static boolean areWarpsDisabled() {return disableWarps.get();}

    public static final ConfigCategory category = new SimpleConfigCategory("warps")
            .add(cooldown)
            .add(delay)
            .add(disableSpawnWarp)
            .add(disableWarps)
            ;
}
