package com.galrizo.warputils.features.homes.data;

import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;
import com.galrizo.warputils.common.data.Location;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Manages players' homes.
 */
public class HomesManager {
    private HomesManager() {
        throw new UnsupportedOperationException("Utility class");
    }

    /**
     * One HomesData per player UUID. Lookups insert an empty entry for unknown players, so the map
     * also holds players with no homes.
     */
    private static final Map<UUID, HomesData> homes = new HashMap<>();

    /**
     * Gets the home data for a player.
     *
     * @param uuid The UUID of the player.
     * @return The home data.
     */
    private static HomesData getData(UUID uuid) {
        // Even read-only calls create and keep an empty HomesData for an unknown UUID.
        return homes.computeIfAbsent(uuid, k -> new HomesData());
    }

    /**
     * Gets the location of a home for a player.
     *
     * @param uuid    The UUID of the player.
     * @param homeName The name of the home.
     * @return The location of the home.
     */
    public static Location get(UUID uuid, String homeName) {
        return getData(uuid).get(homeName);
    }

    /**
     * Gets all the home names for a player.
     *
     * @param uuid The UUID of the player.
     * @return An array of home names.
     */
    public static String[] get(UUID uuid) {
        return getData(uuid).get();
    }

    /**
     * Gets the name of the default home for a player.
     *
     * @param uuid The UUID of the player.
     * @return The name of the default home.
     */
    public static String getDefaultHome(UUID uuid) {
        return getData(uuid).getDefaultHomeName();
    }

    /**
     * Gets the number of homes for a player.
     *
     * @param uuid The UUID of the player.
     * @return The number of homes.
     */
    public static int getCount(UUID uuid) {
        return getData(uuid).getCount();
    }

    /**
     * Adds a home for a player.
     *
     * @param uuid     The UUID of the player.
     * @param homeName The name of the home.
     * @param location The location of the home.
     */
    public static void addHome(UUID uuid, String homeName, Location location) {
        // Same lazy creation as getData.
        homes.computeIfAbsent(uuid, k -> new HomesData()).addHome(homeName, location);
    }

    /**
     * Removes a home for a player.
     *
     * @param uuid     The UUID of the player.
     * @param homeName The name of the home to be removed.
     * @return True if the home was successfully removed, false otherwise.
     */
    public static boolean removeHome(UUID uuid, String homeName) {
        return getData(uuid).removeHome(homeName);
    }

    /**
     * Sets the default home for a player.
     *
     * @param uuid     The UUID of the player.
     * @param homeName The name of the home to be set as default.
     * @return True if the default home was successfully set, false otherwise.
     */
    public static boolean setDefaultHome(UUID uuid, String homeName) {
        return getData(uuid).setDefaultHome(homeName);
    }

    /**
     * Resets the HomesManager and clears all stored home data.
     */
    public static void reset() {
        homes.clear();
    }

    /**
     * Converts the home data to NBT (Named Binary Tag) format for saving.
     *
     * @return The NBT representation of the home data.
     */
    public static NbtCompound toNbt() {
        NbtCompound nbt = new NbtCompound();

        if (homes.isEmpty())
            return nbt;

        homes.forEach((uuid, homesData) -> {
            // Players with zero homes are left out of the saved data.
            if (homesData.getCount() == 0)
                return;
            // Keyed by uuid.toString() so fromNbt can parse it back with UUID.fromString.
            nbt.putCompound(uuid.toString(), homesData.toNbt());
        });

        return nbt;
    }

    /**
     * Loads home data from NBT format.
     *
     * @param nbt The NBT representation containing the home data.
     */
    public static void fromNbt(NbtCompound nbt) {
        // Merges into the existing map without clearing it; call reset() first for a fresh load.
        // Each key must be a UUID string holding a compound. Otherwise get() or UUID.fromString
        // throws, and entries loaded before that key are kept.
        nbt.getKeys().forEach(key -> {
            NbtCompound nbtCompound = nbt.getCompound(key).get();
            HomesData homesData = HomesData.fromNbt(nbtCompound);
            // Replaces any data already held for this player.
            homes.put(UUID.fromString(key), homesData);
        });
    }
}
