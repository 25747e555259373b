package com.galrizo.warputils.common.abstraction.config.fileManagement;

import com.galrizo.warputils.Constants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Keeps the config in config/<name>.json under the game directory (the working directory). A
 * missing or unreadable file counts as empty; the file is written whenever the validator changed
 * the map or it did not exist.
 */
public class JsonConfigFactory implements ConfigFactory {
    // Enum settings are written by toString, the option name their fromString reads back.
    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .registerTypeHierarchyAdapter(Enum.class, (JsonSerializer<Enum<?>>) (value, type, context) -> new JsonPrimitive(value.toString()))
            .create();

    private final String name;

    public JsonConfigFactory(String name) {
        this.name = name;
    }

    @Override
    public ConfigFileManager create(Function<Map<String, Object>, Boolean> validator) {
        Path path = Path.of("config", name + ".json");
        Map<String, Object> config = null;
        try (Reader reader = Files.newBufferedReader(path)) {
            config = GSON.fromJson(reader, new TypeToken<Map<String, Object>>() {}.getType());
        } catch (Exception e) {
            if (Files.exists(path)) {
                Constants.LOGGER.error("Could not read {}: {}", path, e.getMessage());
            }
        }
        Map<String, Object> map = config != null ? config : new LinkedHashMap<>();

        if (validator.apply(map) || !Files.exists(path)) {
            try {
                Files.createDirectories(path.getParent());
                try (Writer writer = Files.newBufferedWriter(path)) {
                    GSON.toJson(map, writer);
                }
            } catch (IOException e) {
                Constants.LOGGER.error("Could not write {}: {}", path, e.getMessage());
            }
        }
        return () -> map;
    }
}
