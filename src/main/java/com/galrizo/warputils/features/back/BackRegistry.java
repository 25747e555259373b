package com.galrizo.warputils.features.back;

import com.galrizo.warputils.common.utils.DataSaver;
import com.galrizo.warputils.common.utils.EventBus;
import com.galrizo.warputils.features.back.config.BackConfig;
import com.galrizo.warputils.features.back.data.BackManager;

/**
 * Entry point that registers the /back command and, when back on death is on, keeps the place
 * of a player's death as their back.
 */
public class BackRegistry {

    private BackRegistry() {
        throw new UnsupportedOperationException("Utility class");
    }

    public static void register() {
        BackCommand.register();
        EventBus.registerDeathEvents(player -> {
            if (!BackConfig.isBackOnDeathEnabled()) {
                return;
            }
            BackManager.add(player);
            DataSaver.markDirty();
        });
    }
}
