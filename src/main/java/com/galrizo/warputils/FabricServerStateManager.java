/*
 * Concrete subclass of the abstract state manager that adds nothing, so the saved-data codec and
 * factory have a concrete type to create.
 */
package com.galrizo.warputils;

import com.galrizo.warputils.common.abstraction.config.nbt.AbstractServerStateManager;
import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;

import java.util.function.Supplier;

public class FabricServerStateManager extends AbstractServerStateManager {

    public FabricServerStateManager(Supplier<NbtCompound> nbtSupplier) { super(nbtSupplier); }
}
