package com.galrizo.warputils.common.abstraction.config.nbt;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public interface IServerStateProvider {
    /**
     * Per-server state under identifier; nbt produces the data, saver consumes it.
     */
    AbstractServerStateManager get(MinecraftServer server, String identifier, Supplier<NbtCompound> nbt, Consumer<NbtCompound> saver);
}
