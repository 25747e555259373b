package com.galrizo.warputils.common.utils;

import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.common.language.MessageManager;
import com.galrizo.warputils.features.back.config.BackConfig;
import com.galrizo.warputils.features.homes.HomesConfig;
import com.galrizo.warputils.features.tpas.TpaConfig;
import com.galrizo.warputils.features.tpr.TprConfig;
import com.galrizo.warputils.features.warps.WarpConfig;

import java.util.function.Supplier;

/**
 * The commands in this mod can be disabled, this class manages validating they can be used
 */
public class FeatureValidator {
    private FeatureValidator(){
        throw new UnsupportedOperationException("Utility class");
    }

    /**
     * Checks if a feature is enabled and sends a message to the player if not
     * @param feature feature to check
     * @param player player to send message to
     * @return true if disabled
     */
    public static boolean disabled(Feature feature, ServerPlayerWrapper player){
        // The config check runs on every call and is not cached, so a changed setting applies at
        // once.
        if (!feature.disabled()) {
            return false;
        }
        // Sends the feature's own translation key to the player as the refusal message.
        MessageManager.sendMessage(player, feature.translationKey, MessageManager.ForcedTarget.None);
        return true;
    }

    /**
     * Each constant pairs a config check with the message key used when it is off. A new feature
     * needs both.
     */
    public enum Feature {
        Home(HomesConfig::areHomesDisabled, "feature.homes.disabled"),
        Tpa(TpaConfig::areTpasDisabled, "feature.tpas.disabled"),
        Tpr(TprConfig::isTprDisabled, "feature.tpr.disabled"),
        Warp(WarpConfig::areWarpsDisabled, "feature.warps.disabled"),
        Back(BackConfig::isBackDisabled, "feature.back.disabled");

        private final Supplier<Boolean> supplier;
        private final String translationKey;

        Feature(Supplier<Boolean> supplier, String translationKey) {
            this.supplier = supplier;
            this.translationKey = translationKey;
        }

        private boolean disabled() {
            // Unboxes the supplier's result, so a null from the config check throws
            // NullPointerException.
            return supplier.get();
        }
    }
}
