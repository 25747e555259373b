package com.galrizo.warputils.common.abstraction.config.nbt;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public interface IServerStateProvider {
    /**
     * Per-server state under identifier; nbtSupplier produces the data to save, nbtConsumer takes
     * the data loaded.
     */
    AbstractServerStateManager get(MinecraftServer server, String identifier, Supplier<NbtCompound> nbtSupplier, Consumer<NbtCompound> nbtConsumer);
}
