package com.galrizo.warputils.general;

import com.galrizo.rules4worlds.categories.ConfigCategory;
import com.galrizo.rules4worlds.categories.SimpleConfigCategory;
import com.galrizo.rules4worlds.settings.IntConfigSetting;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.class_2245;

/**
 * The class for handling the configurations for the category "General"
 */
public class GeneralConfig {
    private GeneralConfig() {}

    /**
     * Default is 20 * 60 = 1200, which WarpMessages.onCooldown would show as 60s. WarpsConfig
     * returns this value whenever its own cooldown is -1.
     */
    private static final IntConfigSetting cooldown = new IntConfigSetting("cooldown", class_2245.method_48287(0), 20 * 60, value -> value >= 0);

    public static int getCooldown() {return cooldown.get();}

    private static final IntConfigSetting delay = new IntConfigSetting("delay", class_2245.method_48287(0), 30, value -> value >= 0);

    public static int getDelay() {return delay.get();}

    /**
     * The validator repeats the 0 to 4 range of the argument type. With the default 0,
     * shouldLog(0) is true and shouldLog(1) is false. At 4, every level up to 4 passes.
     */
    private static final IntConfigSetting logLevel = new IntConfigSetting("logLevel", IntegerArgumentType.integer(0, 4), 0 , value -> value >= 0 && value <= 4);
    /**
     * Returns how detailed the logs should be
     *
     * @return Returns a value from 0 to 4, where higher values allow more messages to be logged
     */
    public static int getLogLevel() {return logLevel.get();}

    /**
     * Returns if the logged messages with the inputted log level should be logged
     *
     * @param requiredLogLevel The log level to determine if it should be logged
     * @return Returns if the logged messages with the inputted log level should be logged
     */
    public static boolean shouldLog(int requiredLogLevel) {return getLogLevel() >= requiredLogLevel;}

    /**
     * FightCooldownConfig.category is added as a sub-category, so its settings are reached through
     * this one.
     */
    public static ConfigCategory category = new SimpleConfigCategory("general")
            .add(cooldown)
            .add(delay)
            .add(logLevel)
            .add(FightCooldownConfig.category)
            ;
}
