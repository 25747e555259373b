package com.galrizo.warputils.features.back.data;

import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;
import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.common.data.Location;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps at most one back entry per player UUID, held only in memory.
 */
public class BackManager {
    private BackManager() {
        throw new UnsupportedOperationException("Utility class");
    }

    private static final Map<UUID, BackData> backs = new HashMap<>();

    /**
     * Adds a new back entry for the player.
     *
     * @param player The player to add the back entry for.
     */
    public static void add(@NotNull ServerPlayerWrapper player) {
        // put replaces any earlier entry, so only the newest location is kept. Its expiry is
        // counted from the player's current time.
        backs.put(player.getUUID(), new BackData(player.getLocation(), player.getTime()));
    }

    /**
     * Removes any back present for a player.
     *
     * @param uuid The player UUID.
     */
    public static void remove(UUID uuid) {
        backs.remove(uuid);
    }

    /**
     * Checks if the back data is currently active.
     *
     * @param uuid        The player to check the back for.
     * @param currentTime The current 'time' in game ticks.
     * @return True if the back is present, false otherwise.
     */
    public static boolean backPresent(UUID uuid, long currentTime) {
        // Expired entries are removed lazily here when they are looked up.
        if (backs.get(uuid) == null) {
            return false;
        }
        if (backs.get(uuid).isActive(currentTime)) {
            return true;
        }

        backs.remove(uuid);
        return false;
    }

    /**
     * Returns the back location of a player.
     *
     * @param uuid The player's UUID.
     * @return The back location of the player.
     */
    @Nullable
    public static Location getLocation(UUID uuid) {
        // Expiry is not checked here, so an expired entry that backPresent has not yet removed
        // still returns its location.
        return backs.get(uuid) != null
                ? backs.get(uuid).getLocation()
                : null;
    }

    /**
     * Resets existing back entries.
     */
    public static void reset() {
        backs.clear();
    }

    /**
     * Saves all back data to NBT format.
     *
     * @return The NBT format data.
     */
    @NotNull
    public static NbtCompound toNbt() {
        NbtCompound nbt = new NbtCompound();
        if (backs.isEmpty()) {
            return nbt;
        }
        // Each entry is keyed by its UUID string, which fromNbt parses back.
        backs.forEach((uuid, backData)
                -> nbt.putCompound(uuid.toString(), backData.toNbt()));

        return nbt;
    }

    /**
     * Loads existing NBT formatted back data.
     *
     * @param nbt Existing NBT data.
     */
    public static void fromNbt(NbtCompound nbt) {
        // Loaded entries are added to existing ones without clearing them, and replace any entry
        // with the same UUID. Entries that fail to parse are skipped silently.
        for (String key : nbt.getKeys()) {
            Optional<NbtCompound> nbtCompound = nbt.getCompound(key);
            if (nbtCompound.isEmpty()) {
                continue;
            }
            Optional<BackData> backData = BackData.fromNbt(nbtCompound.get());
            if (backData.isEmpty()) {
                continue;
            }
            // A key that is not a valid UUID string makes UUID.fromString throw, which stops the
            // load.
            backs.put(UUID.fromString(key), backData.get());
        }
    }
}
