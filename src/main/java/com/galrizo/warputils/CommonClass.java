/*
 * Wires up every part of the mod at startup: init registers the homes, TPA, random-teleport, warp,
 * back, tplock, reset, language, effects, delay, fight-cooldown and data-saving parts, then builds
 * one ConfigManager backed by a JSON file and initializes it. The config is assembled as a single
 * category named config that holds the categories listed here, so a feature's settings take part
 * in the config only if its category is added.
 */
package com.galrizo.warputils;

import com.galrizo.warputils.common.abstraction.config.ConfigManager;
import com.galrizo.warputils.common.abstraction.config.categories.SimpleConfigCategory;
import com.galrizo.warputils.common.abstraction.config.fileManagement.JsonConfigFactory;
import com.galrizo.warputils.common.effects.EffectsRegistry;
import com.galrizo.warputils.common.effects.config.EffectsConfig;
import com.galrizo.warputils.common.language.LanguageCommand;
import com.galrizo.warputils.common.language.MessageManager;
import com.galrizo.warputils.common.utils.DataSaver;
import com.galrizo.warputils.common.utils.timer.delay.DelayManager;
import com.galrizo.warputils.common.utils.timer.fightCooldown.FightCooldownConfig;
import com.galrizo.warputils.common.utils.timer.fightCooldown.FightCooldownManager;
import com.galrizo.warputils.features.back.BackRegistry;
import com.galrizo.warputils.features.back.config.BackConfig;
import com.galrizo.warputils.features.general.GeneralConfig;
import com.galrizo.warputils.features.homes.HomesConfig;
import com.galrizo.warputils.features.homes.HomesRegistry;
import com.galrizo.warputils.features.tpas.TpaConfig;
import com.galrizo.warputils.features.tpas.TpaRegistry;
import com.galrizo.warputils.features.tplock.TplockCommand;
import com.galrizo.warputils.features.tpr.TprConfig;
import com.galrizo.warputils.features.tpr.commands.TprCommand;
import com.galrizo.warputils.features.warps.WarpConfig;
import com.galrizo.warputils.features.warps.WarpRegistry;
import com.galrizo.warputils.general.ResetCommands;

public class CommonClass {

    /**
     * Throwing here blocks instantiation even through reflection; the class only offers the static
     * init.
     */
    private CommonClass() {
        throw new UnsupportedOperationException("Utility class");
    }

    /**
     * Every register call finishes before the ConfigManager is built and initialized, so config
     * values are loaded only after registration is done.
     */
    public static void init() {
        HomesRegistry.register();
        TpaRegistry.register();
        TprCommand.register();
        WarpRegistry.register();
        BackRegistry.register();
        TplockCommand.register();
        ResetCommands.register();
        MessageManager.initialize();
        LanguageCommand.register();
        EffectsRegistry.register();
        DelayManager.register();
        FightCooldownManager.register();
        DataSaver.init();

        // The manager is keyed by the mod id and uses a JSON factory with the base name
        // warputils_config; add nests the feature categories under one parent before initialize
        // runs.
        new ConfigManager(Constants.MOD_ID, new JsonConfigFactory("warputils_config"))
                .add(
                        new SimpleConfigCategory("config")
                                .add(GeneralConfig.category)
                                .add(HomesConfig.category)
                                .add(TpaConfig.category)
                                .add(TprConfig.category)
                                .add(WarpConfig.category)
                                .add(BackConfig.category)
                                .add(EffectsConfig.category)
                                .add(FightCooldownConfig.category)
                )
                .initialize();
    }
}
