/*
 * Adds no behavior; it gives the provider a concrete AbstractServerStateManager type to build,
 * passing the NBT supplier up unchanged.
 */
package com.galrizo.warputils;

import com.galrizo.warputils.common.abstraction.config.nbt.AbstractServerStateManager;
import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;

import java.util.function.Supplier;

public class NeoForgeServerStateManager extends AbstractServerStateManager {
    public NeoForgeServerStateManager(Supplier<NbtCompound> nbtSupplier) {
        super(nbtSupplier);
    }
}
