/*
 * Turns each feature's on/off config into a command gate. Each check asks its feature's config
 * whether the feature is off. If it is, the check sends the player that feature's disabled message
 * and returns true. A false result means the feature is on and nothing was sent, so on true the
 * player already knows why the command stopped.
 */
package com.galrizo.warputils.common;

import com.galrizo.warputils.features.back.commands.BackMessages;
import com.galrizo.warputils.features.back.config.BackConfig;
import com.galrizo.warputils.features.homes.HomesConfig;
import com.galrizo.warputils.features.homes.commands.HomeMessages;
import com.galrizo.warputils.features.tpas.TpasConfig;
import com.galrizo.warputils.features.tpas.commands.TpaMessages;
import com.galrizo.warputils.features.warps.WarpsConfig;
import com.galrizo.warputils.features.warps.commands.WarpMessages;
import com.galrizo.warputils.utils.FeedbackManager;

import net.minecraft.class_3222;

public class FeatureValidator {
    private FeatureValidator() {}

    // Homes
    public static boolean areHomesDisabled(class_3222 playerSource) {
        // Returning early keeps the enabled path silent; feedback goes out only when the feature
        // is off.
        if (!HomesConfig.areHomesDisabled()) return false;
        FeedbackManager.sendPlayerFeedback(playerSource, HomeMessages.HOMES_DISABLED);
        return true;
    }

    // Warps
    public static boolean areWarpsDisabled(class_3222 playerSource) {
        if (!WarpsConfig.areWarpsDisabled()) return false;
        FeedbackManager.sendPlayerFeedback(playerSource, WarpMessages.WARPS_DISABLED);
        return true;
    }

    // Tpas
    public static boolean areTpasDisabled(class_3222 playerSource) {
        // Tpas use their command-specific disabled message, unlike the other features' general
        // ones.
        if (!TpasConfig.areTpasDisabled()) return false;
        FeedbackManager.sendPlayerFeedback(playerSource, TpaMessages.TPA_COMMAND_DISABLED);
        return true;
    }

    // Back
    public static boolean isBackDisabled(class_3222 playerSource) {
        if (!BackConfig.isBackDisabled()) return false;
        FeedbackManager.sendPlayerFeedback(playerSource, BackMessages.BACK_DISABLED);
        return true;
    }

}
