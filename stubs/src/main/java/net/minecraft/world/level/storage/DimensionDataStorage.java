// Stand-in for Minecraft 1.21.11 (Mojang names): same names as the real API, for the members this mod calls.
// Each SavedData is kept in <world>/data/<id>.dat, in the stand-in's own format (CompoundTag.write).
package net.minecraft.world.level.storage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

/**
 * Loads each SavedData once per id, from its file or its constructor, and saveAndJoin writes dirty
 * ones synchronously; unlike Minecraft, it ignores the type's data-fix type and applies no data
 * fixing on load.
 */
public class DimensionDataStorage {
    private final Path dataFolder;
    private final Map<SavedDataType<?>, SavedData> cache = new LinkedHashMap<>();
    private final Map<String, SavedData> byId = new LinkedHashMap<>();

    public DimensionDataStorage(Path dataFolder) { this.dataFolder = dataFolder; }

    private Path file(String id) { return dataFolder.resolve(id + ".dat"); }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        SavedData known = byId.get(type.id());
        if (known != null) return (T) known;
        T data;
        Path file = file(type.id());
        if (Files.exists(file)) {
            try (DataInputStream in = new DataInputStream(Files.newInputStream(file))) {
                data = type.codec().decode(CompoundTag.read(in));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        } else {
            data = type.constructor().get();
        }
        cache.put(type, data);
        byId.put(type.id(), data);
        return data;
    }

    @SuppressWarnings("unchecked")
    public void saveAndJoin() {
        cache.forEach((type, data) -> {
            if (!data.isDirty()) return;
            Path file = file(type.id());
            try {
                Files.createDirectories(file.getParent());
                try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(file))) {
                    ((CompoundTag) ((SavedDataType<SavedData>) type).codec().encode(data)).write(out);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            data.setDirty(false);
        });
    }
}
