/*
 * Defines the two targets for messages, chat or action bar, each with the lowercase option name
 * that is written out and parsed when the setting is stored or read.
 */
package com.galrizo.warputils.features.general;

import com.galrizo.warputils.common.abstraction.config.settings.EnumSettingType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum MessageTarget implements EnumSettingType<MessageTarget> {
    Chat("chat"),
    Actionbar("actionbar");

    private final String optionName;

    MessageTarget(String optionName) {
        this.optionName = optionName;
    }

    @NotNull
    @Override
    public String toString() {
        return optionName;
    }

    @Nullable
    @Override
    public MessageTarget fromString(@Nullable String s) {
        if (s == null) {
            return null;
        }
        // The input is compared with optionName, not the constant name, so "chat" gives Chat while
        // "Chat" gives null.
        for (MessageTarget value : values()) {
            if (s.equals(value.optionName)) {
                return value;
            }
        }
        return null;
    }
}
