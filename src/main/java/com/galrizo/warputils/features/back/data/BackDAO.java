/*
 * Keeps at most one back entry per player UUID in a lazily created shared instance, each built
 * from the player's location and the world value from method_8510. toNbt writes every entry under
 * its UUID string, and fromNbt builds a fresh instance and swaps it in only after all keys are
 * read.
 */
package com.galrizo.warputils.features.back.data;

import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;
import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class BackDAO {
    private static BackDAO instance = null;
    private BackDAO() {
    }
    public static BackDAO getInstance() {
        if (instance == null) {
            instance = new BackDAO();
        }
        return instance;
    }

    /**
     * Drops every stored entry by replacing the shared instance; references taken earlier from
     * getInstance keep the old map.
     */
    public static void newInstance() {
        instance = new BackDAO();
    }

    private final HashMap<UUID,BackData> backs = new HashMap<>();


    /**
     * Returns null when addBack has not run for this player or removeBack has since cleared the
     * entry.
     */
    public BackData getBackData(class_3222 playerSource) {
        return backs.get(playerSource.method_5667());
    }

    /**
     * Replaces any earlier entry for the same UUID, so only the latest location is kept.
     */
    public void addBack(class_3222 playerSource) {
        backs.put(playerSource.method_5667(),new BackData(new ServerPlayerWrapper(playerSource).getLocation(), playerSource.method_37908().method_8510()));
    }

    public void removeBack(class_3222 playerSource) {
        backs.remove(playerSource.method_5667());
    }

    @NotNull
    public static class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        // Goes through getInstance, so with no instance yet it creates an empty one and the result
        // is an empty compound.
        getInstance().backs.forEach((uuid, back) -> nbt.method_10566(uuid.toString(), back.toNbt().getTag()));
        return nbt;
    }

    public static void fromNbt(@NotNull class_2487 nbt) {
        var backDAO = new BackDAO();
        // An entry that BackData rejects is left out.
        nbt.method_10541().forEach(key -> BackData.fromNbt(new NbtCompound(nbt.method_10562(key))).ifPresent(back -> backDAO.backs.put(UUID.fromString(key),back)));
        // Assigned last, so a key that UUID.fromString rejects throws before the swap and the
        // previous instance stays in place.
        instance = backDAO;
    }

}
