package com.galrizo.warputils.features.homes.data;

import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;
import com.galrizo.warputils.common.data.Location;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * Represents data for managing a player's homes.
 */
class HomesData {
    /**
     * Empty means no default. The value may name a home that has since been removed;
     * getDefaultHomeName repairs it when read.
     */
    private String defaultHomeName = "";
    /**
     * A HashMap, so iteration order over home names is unspecified.
     */
    private final Map<String, Location> homes = new HashMap<>();

    /**
     * Retrieves the location of a home by its name.
     *
     * @param homeName The name of the home.
     * @return The location of the home, or null if not found.
     */
    public Location get(String homeName) {
        return homes.get(homeName);
    }

    /**
     * Retrieves all home names.
     *
     * @return An array of home names.
     */
    public String[] get() {
        return homes.keySet().toArray(String[]::new);
    }

    /**
     * Retrieves the name of the default home.
     *
     * @return The name of the default home.
     */
    public String getDefaultHomeName() {
        // This getter also writes. With no homes the default is cleared. If the stored name no
        // longer exists, the first key in HashMap order becomes the default, so which home is
        // picked is not predictable.
        if (homes.isEmpty())
            defaultHomeName = "";
        else if (homes.get(defaultHomeName) == null)
            defaultHomeName = homes.keySet().toArray(String[]::new)[0];

        return defaultHomeName;
    }

    /**
     * Retrieves the number of homes.
     *
     * @return The number of homes.
     */
    public int getCount() {
        return homes.size();
    }

    /**
     * Adds a new home.
     *
     * @param homeName The name of the home.
     * @param location The location of the home.
     */
    public void addHome(String homeName, Location location) {
        // Adding a name that already exists overwrites its location.
        homes.put(homeName, location);
    }

    /**
     * Removes a home.
     *
     * @param homeName The name of the home to remove.
     * @return True if the home was successfully removed, false otherwise.
     */
    public boolean removeHome(String homeName) {
        // The default name is left as is, even when it pointed at this home; getDefaultHomeName
        // falls back on its next call.
        return homes.remove(homeName) != null;
    }

    /**
     * Sets the default home.
     *
     * @param homeName The name of the home to set as default.
     * @return True if the default home was set successfully, false otherwise.
     */
    public boolean setDefaultHome(String homeName) {
        // A default can only point at an existing home.
        if (!homes.containsKey(homeName)) return false;

        defaultHomeName = homeName;
        return true;
    }

    private static final String DEFAULT_HOME_KEY = "default_home";
    private static final String HOMES_KEY = "homes";

    /**
     * Converts the HomesData to NBT (Named Binary Tag) format.
     *
     * @return The NBT compound representing the HomesData.
     */
    @NotNull
    public NbtCompound toNbt() {
        NbtCompound nbt = new NbtCompound();

        // Writes the raw field, so a stale default name can be saved; it is repaired the next time
        // it is read.
        nbt.putString(DEFAULT_HOME_KEY, defaultHomeName);

        NbtCompound homes = new NbtCompound();
        for(String key : this.homes.keySet())
            homes.putCompound(key, this.homes.get(key).toNbt());
        nbt.putCompound(HOMES_KEY, homes);

        return nbt;
    }

    /**
     * Creates a HomesData instance from NBT data.
     *
     * @param nbt The NBT data to create the HomesData from.
     * @return The created HomesData instance.
     */
    @NotNull
    public static HomesData fromNbt(@NotNull NbtCompound nbt) {
        HomesData homesData = new HomesData();

        // A missing key loads as "", meaning no default.
        homesData.defaultHomeName = nbt.getString(DEFAULT_HOME_KEY).orElse("");

        Optional<NbtCompound> homesOptional = nbt.getCompound(HOMES_KEY);
        // A missing homes compound yields no homes; any loaded default name is then cleared on the
        // next getDefaultHomeName.
        if(homesOptional.isEmpty())
            return homesData;

        NbtCompound homesNbt = homesOptional.get();
        // Entries that are not compounds or that Location.fromNbt rejects are dropped silently.
        for (String key : homesNbt.getKeys())
            homesNbt.getCompound(key)
                    .flatMap(Location::fromNbt)
                    .ifPresent(location -> homesData.homes.put(key, location));

        return homesData;
    }
}
