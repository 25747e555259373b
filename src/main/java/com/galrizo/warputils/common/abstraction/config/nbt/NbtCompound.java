/*
 * Wraps a CompoundTag and implements IDataCompound by forwarding each typed put and get straight
 * to the same-named tag method. Getters pass through the Optional the tag returns and do not
 * substitute a value of their own. Nested compounds are written by storing the other wrapper's tag
 * and read by wrapping the returned tag in a new NbtCompound. All state lives in the one wrapped
 * tag, so several wrappers around the same tag see the same data.
 */
package com.galrizo.warputils.common.abstraction.config.nbt;

import java.util.Optional;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;

public class NbtCompound implements IDataCompound {
    private final CompoundTag compoundTag;

    /**
     * Starts from a new empty tag.
     */
    public NbtCompound() {
        this(new CompoundTag());
    }
    /**
     * Keeps the given tag itself rather than a copy, so writes through this wrapper change the
     * caller's tag.
     */
    public NbtCompound(CompoundTag compoundTag) {
        this.compoundTag = compoundTag;
    }

    public CompoundTag getTag() {
        return compoundTag;
    }

    public void putByte(String key, byte value) {
        compoundTag.putByte(key, value);
    }

    public Optional<Byte> getByte(String key) {
        return compoundTag.getByte(key);
    }

    public void putShort(String key, short value) {
        compoundTag.putShort(key, value);
    }

    public Optional<Short> getShort(String key) {
        return compoundTag.getShort(key);
    }

    public void putInt(String key, int value) {
        compoundTag.putInt(key, value);
    }

    public Optional<Integer> getInt(String key) {
        return compoundTag.getInt(key);
    }

    public void putLong(String key, long value) {
        compoundTag.putLong(key, value);
    }

    public Optional<Long> getLong(String key) {
        return compoundTag.getLong(key);
    }

    public void putFloat(String key, float value) {
        compoundTag.putFloat(key, value);
    }

    public Optional<Float> getFloat(String key) {
        return compoundTag.getFloat(key);
    }

    public void putDouble(String key, double value) {
        compoundTag.putDouble(key, value);
    }

    public Optional<Double> getDouble(String key) {
        return compoundTag.getDouble(key);
    }

    public void putBoolean(String key, boolean value) {
        compoundTag.putBoolean(key, value);
    }

    public Optional<Boolean> getBoolean(String key) {
        return compoundTag.getBoolean(key);
    }

    public void putString(String key, String value) {
        compoundTag.putString(key, value);
    }

    public Optional<String> getString(String key) {
        return compoundTag.getString(key);
    }

    public void putCompound(String key, IDataCompound compound) {
        // Inserts the other compound's tag under key, replacing any earlier entry with that key.
        compoundTag.put(key, compound.getTag());
    }
    public Optional<NbtCompound> getCompound(String key) {
        // Wraps the nested tag if present; an empty result stays empty.
        return compoundTag.getCompound(key).map(NbtCompound::new);
    }

    public Set<String> getKeys() {
        return compoundTag.keySet();
    }
}
