/*
 * Holds each player's HomesData keyed by UUID in a lazily created shared instance and converts the
 * whole map to and from a compound keyed by UUID strings.
 */
package com.galrizo.warputils.features.homes.data;

import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class HomesDAO {

    private static HomesDAO instance = null;
    private HomesDAO() {
    }
    public static HomesDAO getInstance() {
        if (instance == null) {
            instance = new HomesDAO();
        }
        return instance;
    }

    public static void newInstance() {
        instance = new HomesDAO();
    }

    private final HashMap<UUID,HomesData> playerHomes = new HashMap<>();

    public HomesData getPlayerData(class_3222 playerSource) {
        // Creates and stores an empty HomesData on first access, so this never returns null and a
        // plain lookup adds the player to what toNbt writes.
        return playerHomes.computeIfAbsent(playerSource.method_5667(), uuid -> new HomesData());
    }

    @NotNull
    public static class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        getInstance().playerHomes.forEach((uuid, playerData) -> {
            nbt.method_10566(uuid.toString(), playerData.toNbt().getTag());
        });
        return nbt;
    }

    public static void fromNbt(@NotNull class_2487 nbt) {
        var homesDAO = new HomesDAO();
        nbt.method_10541().forEach(key -> {
            // Every key is kept here, because HomesData.fromNbt hands back the value directly
            // rather than an optional to filter on.
            homesDAO.playerHomes.put(UUID.fromString(key),HomesData.fromNbt(new NbtCompound(nbt.method_10562(key))));
        });
        // Swapped in only after the loop, so a key that is not a UUID string throws and leaves the
        // old instance untouched.
        instance = homesDAO;
    }
}
