package com.galrizo.warputils.features.back.data;

import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;
import com.galrizo.warputils.common.data.Location;
import com.galrizo.warputils.features.back.config.BackConfig;

import java.util.Optional;

import org.jetbrains.annotations.NotNull;

public class BackData {

    /**
     * Absolute tick at which the entry expires, or 0 for never. For example, a duration of 200 at
     * tick 1000 gives 1200.
     */
    private long expirationTime;
    private Location location;


    private static final String DURATION_KEY = "duration";
    private static final String LOCATION_KEY = "location";

    /**
     * Only used by fromNbt, which fills both fields before returning the object.
     */
    private BackData() {

    }

    /**
     * Creates backs data.
     *
     * @param location    The location to store.
     * @param currentTime The current 'time' in game ticks.
     */
    BackData(Location location, long currentTime) {
        // Duration is read once here, so later config changes do not affect entries that already
        // exist.
        this.location = location;
        // an active duration of 0 means that back will last forever
        this.expirationTime = BackConfig.getDuration() != 0
                ? currentTime + BackConfig.getDuration()
                : 0;
    }

    /**
     * Checks if the back data is currently active.
     *
     * @param currentTime The current 'time' in game ticks.
     * @return True if back will persist, otherwise false.
     */
    public boolean isActive(long currentTime) {
        // The check is inclusive, so with 1200 stored the entry is active at tick 1200 and expired
        // from 1201.
        return expirationTime == 0 || expirationTime >= currentTime;
    }

    public Location getLocation() {
        return this.location;
    }

    /**
     * Saves the back data to NBT format.
     *
     * @return The NBT format data.
     */
    @NotNull
    public NbtCompound toNbt() {
        NbtCompound nbt = new NbtCompound();
        // Stored under the "duration" key, but the value is the absolute expiry tick, not a
        // length.
        nbt.putLong(DURATION_KEY, expirationTime);
        nbt.putCompound(LOCATION_KEY, this.location.toNbt());

        return nbt;
    }

    /**
     * Loads the back data from NBT format.
     *
     * @param nbt Existing data in NBT format.
     * @return The loaded back data, or empty if invalid.
     */
    public static Optional<BackData> fromNbt(@NotNull NbtCompound nbt) {
        BackData backData = new BackData();
        // A missing key becomes -1 so it is rejected here; 0 (never expires) passes.
        backData.expirationTime = nbt.getLong(DURATION_KEY).orElse(-1L);
        if (backData.expirationTime < 0) {
            return Optional.empty();
        }

        NbtCompound location = nbt.getCompound(LOCATION_KEY).orElse(null);
        if (location == null) {
            return Optional.empty();
        }
        // If the location cannot be parsed, the whole entry is dropped.
        backData.location = Location.fromNbt(location).orElse(null);
        if (backData.location == null) {
            return Optional.empty();
        }

        return Optional.of(backData);
    }
}
