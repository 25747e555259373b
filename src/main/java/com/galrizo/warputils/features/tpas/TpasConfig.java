/*
 * Declares the TPA settings and groups them in the "tpas" category. The getters resolve each
 * value, with cooldown and delay falling back to GeneralConfig whenever they hold -1.
 */
package com.galrizo.warputils.features.tpas;

import com.galrizo.rules4worlds.categories.ConfigCategory;
import com.galrizo.rules4worlds.categories.SimpleConfigCategory;
import com.galrizo.rules4worlds.settings.BoolConfigSetting;
import com.galrizo.rules4worlds.settings.IntConfigSetting;
import com.galrizo.warputils.general.GeneralConfig;
import com.mojang.brigadier.arguments.BoolArgumentType;

import net.minecraft.class_2245;

public class TpasConfig {

    private TpasConfig() {
    }

    /**
     * -1 is both the lowest value the validator accepts and the value passed as the third
     * argument. Any value above -1 overrides the general cooldown.
     */
    private final static IntConfigSetting cooldown = new IntConfigSetting(
            "cooldown",
            class_2245.method_48287(-1),
            -1,
            value -> value >= -1);

    public static int getCooldown() {
        // For example, a setting of 100 returns 100, 0 returns 0 with no fallback, and -1 returns
        // GeneralConfig.getCooldown(). getDelay resolves the same way.
        return cooldown.get() > -1 ? cooldown.get(): GeneralConfig.getCooldown();
    }

    private final static IntConfigSetting delay = new IntConfigSetting(
            "delay",
            class_2245.method_48287(-1),
            -1,
            value -> value >= -1);

    public static int getDelay() {
        return delay.get() > -1 ? delay.get(): GeneralConfig.getDelay();
    }

    /**
     * Unlike cooldown and delay, duration has no -1 fallback, and its validator starts at 0.
     */
    private final static IntConfigSetting duration = new IntConfigSetting(
            "duration",
            class_2245.method_48287(0),
            6000,
            value -> value >= 0);

    public static int getDuration() {
        return duration.get();
    }

    private final static BoolConfigSetting disableTpas = new BoolConfigSetting(
            "disableTpas",
            BoolArgumentType.bool(),
            false);

    public static boolean areTpasDisabled() {
        return disableTpas.get();
    }

    /**
     * Static fields initialize in textual order, so the category must stay below the four settings
     * or it would add null entries.
     */
    public static final ConfigCategory category = new SimpleConfigCategory("tpas")
            .add(cooldown)
            .add(delay)
            .add(duration)
            .add(disableTpas);
}
