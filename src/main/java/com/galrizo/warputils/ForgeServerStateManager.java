/*
 * Concrete server state manager for this platform, adding no behaviour of its own and passing the
 * NBT supplier straight to the shared base class.
 */
package com.galrizo.warputils;

import com.galrizo.warputils.common.abstraction.config.nbt.AbstractServerStateManager;
import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;

import java.util.function.Supplier;

public class ForgeServerStateManager extends AbstractServerStateManager {
    public ForgeServerStateManager(Supplier<NbtCompound> nbtSupplier) {
        super(nbtSupplier);
    }
}
