/*
 * Typed key-value store over a Minecraft CompoundTag, with a put and get pair for each primitive
 * type, strings and nested compounds. Getters return Optional, so a caller picks its own fallback
 * instead of receiving a built-in default. getTag exposes the underlying tag, which putCompound
 * uses to nest one compound inside another. getCompound returns the concrete NbtCompound wrapper.
 */
package com.galrizo.warputils.common.abstraction.config.nbt;

import java.util.Optional;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;

public interface IDataCompound {
    CompoundTag getTag();

    void putByte(String key, byte value);
    Optional<Byte> getByte(String key);

    void putShort(String key, short value);
    Optional<Short> getShort(String key);

    void putInt(String key, int value);
    Optional<Integer> getInt(String key);

    void putLong(String key, long value);
    Optional<Long> getLong(String key);

    void putFloat(String key, float value);
    Optional<Float> getFloat(String key);

    void putDouble(String key, double value);
    Optional<Double> getDouble(String key);

    void putBoolean(String key, boolean value);
    Optional<Boolean> getBoolean(String key);

    void putString(String key, String value);
    Optional<String> getString(String key);

    /**
     * Stores the given compound's underlying tag under key, so any IDataCompound implementation
     * must expose a real tag through getTag.
     */
    void putCompound(String key, IDataCompound compound);
    Optional<NbtCompound> getCompound(String key);

    Set<String> getKeys();
}
