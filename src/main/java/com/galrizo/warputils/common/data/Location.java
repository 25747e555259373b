/*
 * Stores a location in NBT as one flat compound of six named entries and reads it back. Reading
 * gives nothing unless every entry is present.
 */
package com.galrizo.warputils.common.data;

import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;

import java.util.Optional;

/**
 * A place in a dimension, named by its id such as "minecraft:overworld", with the facing to keep.
 */
public record Location(String dimension, Vector3d pos, float yaw, float pitch) {
    /**
     * These keys are the format of data already saved. Renaming one makes fromNbt return empty for
     * every location stored before the change.
     */
    private static final String DIMENSION = "dimension";
    private static final String X = "x";
    private static final String Y = "y";
    private static final String Z = "z";
    private static final String YAW = "yaw";
    private static final String PITCH = "pitch";

    public NbtCompound toNbt() {
        NbtCompound nbt = new NbtCompound();
        nbt.putString(DIMENSION, dimension);
        nbt.putDouble(X, pos.x());
        nbt.putDouble(Y, pos.y());
        nbt.putDouble(Z, pos.z());
        nbt.putFloat(YAW, yaw);
        nbt.putFloat(PITCH, pitch);
        return nbt;
    }

    /**
     * Empty when any part is missing.
     */
    public static Optional<Location> fromNbt(NbtCompound nbt) {
        Optional<String> dimension = nbt.getString(DIMENSION);
        Optional<Double> x = nbt.getDouble(X);
        Optional<Double> y = nbt.getDouble(Y);
        Optional<Double> z = nbt.getDouble(Z);
        Optional<Float> yaw = nbt.getFloat(YAW);
        Optional<Float> pitch = nbt.getFloat(PITCH);
        // A single absent value rejects the whole location rather than defaulting that part, so a
        // half-written entry never yields a position at 0.
        if (dimension.isEmpty() || x.isEmpty() || y.isEmpty() || z.isEmpty() || yaw.isEmpty() || pitch.isEmpty()) {
            return Optional.empty();
        }
        return Optional.of(new Location(dimension.get(), new Vector3d(x.get(), y.get(), z.get()), yaw.get(), pitch.get()));
    }
}
