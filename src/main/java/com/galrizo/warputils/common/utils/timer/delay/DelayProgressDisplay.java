/*
 * Lists the ways a player's teleport delay progress can be shown, each tied to a lowercase option
 * name; DelayType.message sends nothing for None, a percentage for Percentage and rounded seconds
 * otherwise.
 */
package com.galrizo.warputils.common.utils.timer.delay;

import com.galrizo.warputils.common.abstraction.config.settings.EnumSettingType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum DelayProgressDisplay implements EnumSettingType<DelayProgressDisplay> {
    None("none"),
    Seconds("seconds"),
    Percentage("percentage");

    private final String optionName;

    DelayProgressDisplay(String optionName) {
        this.optionName = optionName;
    }

    @Override
    @NotNull
    public String toString() {
        return optionName;
    }

    @Nullable
    @Override
    public DelayProgressDisplay fromString(@Nullable String value) {
        if (value == null) {
            return null;
        }
        // Matching is exact and case-sensitive, so "Seconds" or any unknown name yields null, as
        // does null input.
        for (DelayProgressDisplay progressDisplay : values()) {
            if (value.equals(progressDisplay.optionName)) {
                return progressDisplay;
            }
        }
        return null;
    }
}
