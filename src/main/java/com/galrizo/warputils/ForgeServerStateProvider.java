/*
 * Fetches or creates a persisted server state manager kept in the overworld's saved-data storage
 * under the given identifier. A codec maps between compound tags and managers: loading hands the
 * stored tag to the caller's consumer and builds a manager around the supplier, while saving reads
 * the manager's tag back out.
 */
package com.galrizo.warputils;

import com.galrizo.warputils.common.abstraction.config.nbt.AbstractServerStateManager;
import com.galrizo.warputils.common.abstraction.config.nbt.IServerStateProvider;
import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;
import com.mojang.serialization.Codec;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedDataType;

public class ForgeServerStateProvider implements IServerStateProvider {
    @Override
    public AbstractServerStateManager get(MinecraftServer server, String identifier, Supplier<NbtCompound> nbtSupplier, Consumer<NbtCompound> nbtConsumer) {
        Codec<ForgeServerStateManager> codec = CompoundTag.CODEC.xmap(
                compoundTag -> {
                    nbtConsumer.accept(new NbtCompound(compoundTag));
                    return new ForgeServerStateManager(nbtSupplier);
                },
                manager -> manager.getData().getTag()
        );
        // The factory serves worlds with no saved entry yet, so the consumer is not called in that
        // case.
        SavedDataType<ForgeServerStateManager> type = new SavedDataType<>(identifier,() -> new ForgeServerStateManager(nbtSupplier), codec, null);
        // A cached instance is returned if present, so factory and codec run only on first access.
        return server.getLevel(Level.OVERWORLD).getDataStorage().computeIfAbsent(type);
    }
}
