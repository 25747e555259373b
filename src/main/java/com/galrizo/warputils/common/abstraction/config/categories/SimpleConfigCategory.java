/*
 * A named config group that passes every operation on to its children within its own section. In
 * the file map and in NBT that section is the nested entry under the group's name, and in the
 * command tree it is a literal of that name. Because each call narrows to the section before
 * delegating, categories nest to any depth.
 */
package com.galrizo.warputils.common.abstraction.config.categories;

import com.galrizo.warputils.common.abstraction.commands.LiteralCommandBuilder;
import com.galrizo.warputils.common.abstraction.config.ConfigComponent;
import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

/**
 * A named group. In the file and in NBT its children sit in a nested map or compound under its
 * name, and its command is a literal of its name holding theirs.
 */
public class SimpleConfigCategory implements ConfigCategory {
    private final String name;
    private final List<ConfigComponent> components = new ArrayList<>();

    public SimpleConfigCategory(String name) {
        this.name = name;
    }

    @Override
    public @NotNull String getName() {
        return name;
    }

    @Override
    public SimpleConfigCategory add(ConfigComponent component) {
        components.add(component);
        return this;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> section(Map<String, Object> map) {
        // A missing or non-map entry gives a fresh empty map that is not stored in the parent.
        // Only validateOrSetDefault puts a section into the map.
        return map.get(name) instanceof Map<?, ?> section ? (Map<String, Object>) section : new LinkedHashMap<>();
    }

    @Override
    public void setMarkDirtyRunnable(@NotNull Runnable runnable) {
        components.forEach(component -> component.setMarkDirtyRunnable(runnable));
    }

    @Override
    public void setDefaultSupplier(@NotNull Supplier<Map<String, Object>> supplier) {
        // Each child's supplier resolves this section when it is called, not now. A setting two
        // categories deep therefore walks the file map down through both names.
        components.forEach(component -> component.setDefaultSupplier(() -> section(supplier.get())));
    }

    @Override
    public void initialize(@NotNull LiteralCommandBuilder command) {
        // The children go in first: then() builds the node when it is called.
        LiteralCommandBuilder categoryCommand = LiteralCommandBuilder.literal(name);
        components.forEach(component -> component.initialize(categoryCommand));
        command.then(categoryCommand);
    }

    @Override
    public boolean validateOrSetDefault(@NotNull Map<String, Object> map) {
        // An absent entry, or one that is not a map, counts as a change. For example, "homes": 5
        // in the file is replaced by an empty section and its defaults, and the file is rewritten.
        boolean changed = !(map.get(name) instanceof Map);
        Map<String, Object> section = section(map);
        // The section is put back even when it was already there, so a newly created section is
        // the one the children fill.
        map.put(name, section);
        for (ConfigComponent component : components) {
            changed |= component.validateOrSetDefault(section);
        }
        return changed;
    }

    @Override
    public void fromMap(@NotNull Map<String, Object> map) {
        Map<String, Object> section = section(map);
        components.forEach(component -> component.fromMap(section));
    }

    @Override
    public void toNbt(NbtCompound nbt) {
        // A new compound on each save means the stored section holds exactly the children's
        // current values.
        NbtCompound section = new NbtCompound();
        components.forEach(component -> component.toNbt(section));
        nbt.putCompound(name, section);
    }

    @Override
    public void fromNbt(NbtCompound nbt) {
        // A world saved without this category gives its children an empty compound to read from.
        NbtCompound section = nbt.getCompound(name).orElseGet(NbtCompound::new);
        components.forEach(component -> component.fromNbt(section));
    }
}
