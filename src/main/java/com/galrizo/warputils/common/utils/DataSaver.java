/*
 * On each server start, clears every feature manager and then asks the platform's server-state
 * service for a persistent "data" entry. The service either loads saved NBT into the managers
 * through fromNbt or creates a new entry from toNbt of the now-empty managers. The returned state
 * manager's markDirty becomes the target of the public markDirty, so later changes are flagged for
 * saving. init must run before the server-start events fire.
 */
package com.galrizo.warputils.common.utils;

import com.galrizo.warputils.common.abstraction.config.nbt.AbstractServerStateManager;
import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;
import com.galrizo.warputils.common.effects.EffectsManager;
import com.galrizo.warputils.common.language.MessageManager;
import com.galrizo.warputils.common.utils.timer.cooldown.CooldownManager;
import com.galrizo.warputils.features.back.data.BackManager;
import com.galrizo.warputils.features.homes.data.HomesManager;
import com.galrizo.warputils.features.tpas.data.TpaManager;
import com.galrizo.warputils.features.warps.data.WarpManager;
import com.galrizo.warputils.platform.Services;

public class DataSaver {
    private DataSaver(){
        throw new UnsupportedOperationException("Utility class");
    }

    public static void init() {
        EventBus.registerServerStartEvents(server -> {
            // Clearing first keeps state from an earlier server start in the same process from
            // mixing with what fromNbt loads. TpaManager is cleared here but has no section in
            // toNbt or fromNbt.
            DataSaver.reset();
            AbstractServerStateManager manager = Services.SERVER_STATE
                    .get(server, "data", () -> toNbt(new NbtCompound()), DataSaver::fromNbt);
            // Replaces the no-op default. Calls to markDirty made before the first server start do
            // nothing.
            markDirty = manager::markDirty;
        });
    }

    private static Runnable markDirty = () -> {};

    private static final String HOMES = "homes";
    private static final String WARP = "warp";
    private static final String BACK = "back";
    private static final String COOLDOWN = "cooldown";
    private static final String MESSAGE = "message";
    private static final String EFFECTS = "effects";

    public static void markDirty() {
        markDirty.run();
    }

    private static void reset() {
        HomesManager.reset();
        TpaManager.reset();
        WarpManager.reset();
        BackManager.reset();
        CooldownManager.reset();
        MessageManager.reset();
        EffectsManager.reset();
    }

    /**
     * The section keys written here must match those read in fromNbt, or a section comes back
     * empty.
     */
    private static NbtCompound toNbt(NbtCompound nbt) {
        nbt.putCompound(HOMES, HomesManager.toNbt());
        nbt.putCompound(WARP, WarpManager.toNbt());
        nbt.putCompound(BACK, BackManager.toNbt());
        nbt.putCompound(COOLDOWN, CooldownManager.toNbt());
        nbt.putCompound(MESSAGE, MessageManager.toNbt());
        nbt.putCompound(EFFECTS, EffectsManager.toNbt());
        return nbt;
    }

    private static void fromNbt(NbtCompound nbt) {
        // One shared empty compound stands in for any missing section, so each manager's fromNbt
        // still runs, getting no data instead of an absent key.
        NbtCompound nbtCompound = new NbtCompound();
        HomesManager.fromNbt(nbt.getCompound(HOMES).orElse(nbtCompound));
        WarpManager.fromNbt(nbt.getCompound(WARP).orElse(nbtCompound));
        BackManager.fromNbt(nbt.getCompound(BACK).orElse(nbtCompound));
        CooldownManager.fromNbt(nbt.getCompound(COOLDOWN).orElse(nbtCompound));
        MessageManager.fromNbt(nbt.getCompound(MESSAGE).orElse(nbtCompound));
        EffectsManager.fromNbt(nbt.getCompound(EFFECTS).orElse(nbtCompound));
    }
}
