/*
 * Defines the three modes the back setting can take, each paired with the lowercase option name
 * that toString returns and fromString matches when the setting is read back.
 */
package com.galrizo.warputils.features.back.config;

import com.galrizo.warputils.common.abstraction.config.settings.EnumSettingType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum BackMode implements EnumSettingType<BackMode> {
    BackBack("backBack"),
    SingleUse("singleUse"),
    Persistent("persistent");

    private final String optionName;

    BackMode(String optionName) {
        this.optionName = optionName;
    }

    @NotNull
    @Override
    public String toString() {
        return optionName;
    }

    @Nullable
    @Override

    public BackMode fromString(@Nullable String s) {
        if (s == null) {
            return null;
        }
        // The match is exact and case-sensitive, so "backBack" gives BackBack, while "BackBack" or
        // an unknown name gives null.
        for (BackMode value : values()) {
            if (s.equals(value.optionName)) {
                return value;
            }
        }
        return null;
    }
}
