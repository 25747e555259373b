/*
 * Lets an enum print its constants and parse them back, with null for unknown text.
 */
package com.galrizo.warputils.common.abstraction.config.settings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EnumSettingType<E extends Enum<E>> {
    public @NotNull String toString();

    public @Nullable E fromString(@Nullable String val);
}
