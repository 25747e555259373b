package com.galrizo.warputils.common.abstraction.config;

import com.galrizo.warputils.common.abstraction.commands.LiteralCommandBuilder;
import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;

import java.util.Map;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

/**
 * A node of the config tree: a setting or a category of them. The map is the config file's
 * content at this node's level; the NBT is the world's saved values at that level.
 */
public interface ConfigComponent {
    @NotNull String getName();

    void setMarkDirtyRunnable(@NotNull Runnable runnable);

    void setDefaultSupplier(@NotNull Supplier<Map<String, Object>> supplier);

    /**
     * Adds this node's command under the given literal.
     */
    void initialize(@NotNull LiteralCommandBuilder command);

    /**
     * Puts a default wherever the map is missing or holds an invalid value; true if it changed.
     */
    boolean validateOrSetDefault(@NotNull Map<String, Object> map);

    void fromMap(@NotNull Map<String, Object> map);

    void toNbt(NbtCompound nbt);

    void fromNbt(NbtCompound nbt);
}
