/*
 * Saves and restores the mod's data through the overworld's persistent state storage under the
 * name "warputils". The instance holds no data itself: the static managers hold it. Saving writes
 * each registered manager's compound under its own key. Loading builds a fresh instance, whose
 * constructor resets the managers, then hands each stored compound back to its manager. TpaManager
 * is reset but has no converter, so its data is neither written nor read.
 */
package com.galrizo.warputils.common;

import com.galrizo.warputils.effects.EffectsManager;
import com.galrizo.warputils.features.back.data.BackManager;
import com.galrizo.warputils.features.homes.data.HomesManager;
import com.galrizo.warputils.features.tpas.data.TpaManager;
import com.galrizo.warputils.features.warps.data.WarpManager;
import com.galrizo.warputils.utils.cooldowns.CooldownManager;

import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.NotNull;

public class ServerStateManager extends class_18 {

    public ServerStateManager() {
        // Reset all managers whenever a new ServerStateManager is created to erase previous state data across sessions
            // (Singleplayer)
        HomesManager.reset();
        WarpManager.reset();
        TpaManager.reset();
        BackManager.reset();
        CooldownManager.reset();
        EffectsManager.reset();
    }
    /**
     * Binds a save key to a manager's writer and loader; the writer runs on save, and the loader
     * receives the compound stored under that key.
     */
    private record NbtConverter(String key, Supplier<class_2487> toNbt, Consumer<class_2487> fromNbt) {
    }

    // any new data that needs to be added has to be added here
    private static final Set<NbtConverter> NBTS = Set.of(
        new NbtConverter("homes", HomesManager::toNbt, HomesManager::fromNbt),
        new NbtConverter("warps", WarpManager::toNbt, WarpManager::fromNbt),
        new NbtConverter("backs", BackManager::toNbt, BackManager::fromNbt),
        new NbtConverter("cooldown_manager", CooldownManager::toNbt, CooldownManager::fromNbt),
        new NbtConverter("particle_manager", EffectsManager::toNbt, EffectsManager::fromNbt)
    );

    /**
     * Puts every converter's output into the given compound and returns that same compound; Set.of
     * gives no order, which is harmless because each key is separate.
     */
    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup) {
        NBTS.forEach(nbtConverter -> {
            nbt.method_10566(nbtConverter.key, nbtConverter.toNbt.get());
        });
        return nbt;
    }
    /**
     * Constructing first clears every manager, so each loader fills empty state instead of merging
     * with data left from an earlier session.
     */
    private static ServerStateManager fromNbt(class_2487 nbt) {
        ServerStateManager state = new ServerStateManager();
        NBTS.forEach(nbtConverter -> {
            nbtConverter.fromNbt.accept(
                nbt.method_10562(nbtConverter.key)
            );
        });
        return state;
    }

    /**
     * Both the fresh-state factory and the loader go through the constructor, so either path
     * resets the managers.
     */
    private static final class_18.class_8645<ServerStateManager> type = new class_18.class_8645<>(
        ServerStateManager::new,
        (nbt, registryLookup) -> fromNbt(nbt),
        null
    );

    /**
     * Storage is tied to the overworld only, so one state object serves the whole server.
     */
    public static ServerStateManager getServerState(@NotNull MinecraftServer server) {
        class_3218 world = server.method_3847(class_1937.field_25179);

        if (world == null) {
            throw new IllegalStateException("Overworld not found");
        }

        class_26 persistentStateManager = world.method_17983();

        ServerStateManager state = persistentStateManager.method_17924(type, "warputils");
        state.method_80();

        return state;
    }
}
