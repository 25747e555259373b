/*
 * Supplies a server state manager for each identifier, kept in the overworld's saved-data storage
 * so the data persists with the world save.
 */
package com.galrizo.warputils;

import com.galrizo.warputils.common.abstraction.config.nbt.AbstractServerStateManager;
import com.galrizo.warputils.common.abstraction.config.nbt.IServerStateProvider;
import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;
import com.mojang.serialization.Codec;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedDataType;

public class NeoForgeServerStateProvider implements IServerStateProvider {
    @Override
    public AbstractServerStateManager get(MinecraftServer server, String identifier, Supplier<NbtCompound> nbtSupplier, Consumer<NbtCompound> nbtConsumer) {
        // On load, the stored tag is handed to nbtConsumer before a new manager is built around
        // nbtSupplier; on save, the manager's data tag is written out as is.
        Codec<NeoForgeServerStateManager> codec = CompoundTag.CODEC.xmap(compoundTag -> {
            nbtConsumer.accept(new NbtCompound(compoundTag));
            return new NeoForgeServerStateManager(nbtSupplier);
        }, manager -> manager.getData().getTag());

        // For identifier "warps" this yields MOD_ID:warps, the key the data is stored under.
        Identifier namespaceId = Identifier.fromNamespaceAndPath(Constants.MOD_ID, identifier);
        SavedDataType<NeoForgeServerStateManager> type = new SavedDataType<>(namespaceId, () -> new NeoForgeServerStateManager(nbtSupplier), codec, null);
        // computeIfAbsent decodes stored data with the codec or, when none exists, calls the
        // factory.
        return server.getLevel(Level.OVERWORLD).getDataStorage().computeIfAbsent(type);
    }
}
