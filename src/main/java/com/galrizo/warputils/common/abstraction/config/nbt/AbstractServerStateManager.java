/*
 * SavedData base class that holds a supplier producing the NBT compound to persist. getData calls
 * the supplier each time, so it reflects whatever the supplier currently builds. markDirty
 * forwards to setDirty to flag the data for saving.
 */
package com.galrizo.warputils.common.abstraction.config.nbt;

import java.util.function.Supplier;

import net.minecraft.world.level.saveddata.SavedData;

public abstract class AbstractServerStateManager extends SavedData {
    protected final Supplier<NbtCompound> nbtSupplier;

    protected AbstractServerStateManager(Supplier<NbtCompound> nbtSupplier) {
        this.nbtSupplier = nbtSupplier;
    }

    public NbtCompound getData() {
        return nbtSupplier.get();
    }

    public void markDirty() {
        setDirty();
    }
}
