/*
 * Keeps every warp in one static name-to-Location map shared by all callers. It converts that map
 * to and from an NBT compound that holds one child compound per warp name.
 */
package com.galrizo.warputils.features.warps.data;

import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;
import com.galrizo.warputils.common.data.Location;

import java.util.HashMap;
import java.util.Map;

public class WarpManager {
    private WarpManager() {}

    private static final Map<String, Location> warps = new HashMap<>();

    public static Location get(String warpName) {
        return warps.get(warpName);
    }

    public static String[] get() {
        return warps.keySet().toArray(String[]::new);
    }

    public static int getCount() {
        return warps.size();
    }

    /**
     * Null names or locations are dropped, so the map never holds a null value. An existing name
     * is overwritten.
     */
    public static void addWarp(String warpName, Location location) {
        if (warpName == null || location == null) {
            return;
        }
        warps.put(warpName, location);
    }

    /**
     * Since no stored value is null, true means the name was present.
     */
    public static boolean removeWarp(String warpName) {
        return warps.remove(warpName) != null;
    }

    public static void reset() {
        warps.clear();
    }

    public static NbtCompound toNbt() {
        NbtCompound nbt = new NbtCompound();
        if (warps.isEmpty()) return nbt;
        warps.forEach((warpName, location) -> nbt.putCompound(warpName, location.toNbt()));
        return nbt;
    }

    /**
     * This merges into the current map rather than replacing it, so call reset first for a clean
     * load. Keys that aren't compounds or fail Location parsing are skipped.
     */
    public static void fromNbt(NbtCompound nbt) {
        for (String key : nbt.getKeys()) {
            NbtCompound nbtCompound = nbt.getCompound(key).orElse(null);
            if (nbtCompound == null) continue;
            Location location = Location.fromNbt(nbtCompound).orElse(null);
            if (location == null) continue;
            warps.put(key, location);
        }
    }
}
