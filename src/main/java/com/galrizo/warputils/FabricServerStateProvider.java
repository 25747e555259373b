/*
 * Loads or creates a per-server persistent state object kept in the overworld's saved data under
 * the mod's namespace. Loading hands the stored NBT to the caller's consumer, and saving reads the
 * data back out of the manager, so the caller's supplier and consumer carry the actual data.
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
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedDataType;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class FabricServerStateProvider implements IServerStateProvider {

    @Override
    public AbstractServerStateManager get(
            MinecraftServer server,
            String identifier,
            Supplier<NbtCompound> nbtSupplier,
            Consumer<NbtCompound> nbtConsumer) {

        // Decoding a stored tag passes it to nbtConsumer and then builds a manager over
        // nbtSupplier; encoding writes back the manager's data tag.
        Codec<FabricServerStateManager> codec = CompoundTag.CODEC.xmap(
                compoundTag -> {
                    nbtConsumer.accept(new NbtCompound(compoundTag));
                    return new FabricServerStateManager(nbtSupplier);
                },
                manager -> manager.getData().getTag()
        );

        // For an identifier of homes the key is warputils:homes.
        Identifier namespaceId = Identifier.fromNamespaceAndPath(Constants.MOD_ID, identifier);
        SavedDataType<FabricServerStateManager> type = new SavedDataType<>(
                namespaceId,
                () -> new FabricServerStateManager(nbtSupplier),
                codec,
                null
        );

        // Storage always comes from the overworld, so there is one shared state per server rather
        // than one per dimension; this expects the overworld to be loaded.
        ServerLevel overworld = server.getLevel(Level.OVERWORLD);
        DimensionDataStorage storage = overworld.getDataStorage();

        // computeIfAbsent reuses a cached instance, otherwise decodes one from disk through the
        // codec, otherwise builds a fresh manager from the factory.
        return storage.computeIfAbsent(type);
    }
}
