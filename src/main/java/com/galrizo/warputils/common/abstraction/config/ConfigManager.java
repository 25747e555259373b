/*
 * Collects config nodes and loads the config file through the factory, running their validation on
 * it. It builds one command literal named after the mod id that holds every node's command. On
 * each server start it resets the nodes to the file's values, then loads the world's saved values
 * and connects them to that world's save state.
 */
package com.galrizo.warputils.common.abstraction.config;

import com.galrizo.warputils.common.abstraction.commands.LiteralCommandBuilder;
import com.galrizo.warputils.common.abstraction.config.fileManagement.ConfigFactory;
import com.galrizo.warputils.common.abstraction.config.fileManagement.ConfigFileManager;
import com.galrizo.warputils.common.abstraction.config.nbt.AbstractServerStateManager;
import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;
import com.galrizo.warputils.common.utils.EventBus;
import com.galrizo.warputils.platform.Services;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings work like gamerules: the file gives the defaults, and changes made by command are saved
 * with the world. The command is /<modId> <category>... <setting> [value|default].
 */
public class ConfigManager {
    private final String modId;
    private final ConfigFactory factory;
    private final List<ConfigComponent> components = new ArrayList<>();

    public ConfigManager(String modId, ConfigFactory factory) {
        this.modId = modId;
        this.factory = factory;
    }

    public ConfigManager add(ConfigComponent component) {
        components.add(component);
        return this;
    }

    public void initialize() {
        // The validator runs on every component in order. It uses |= rather than || so that later
        // components still fill in their defaults after an earlier one has reported a change.
        ConfigFileManager file = factory.create(map -> {
            boolean changed = false;
            for (ConfigComponent component : components) {
                changed |= component.validateOrSetDefault(map);
            }
            return changed;
        });

        LiteralCommandBuilder command = LiteralCommandBuilder.literal(modId);
        for (ConfigComponent component : components) {
            // Defaults are handed over as a supplier of the file's map rather than as values taken
            // now, so a setting resolves its default only when it needs one.
            component.setDefaultSupplier(file::getConfig);
            component.fromMap(file.getConfig());
            component.initialize(command);
        }
        EventBus.addCommand(command);

        // Each world starts from the file's values, then takes what it saved.
        EventBus.registerServerStartEvents(server -> {
            // Resetting to the file's values first means values changed by command in an earlier
            // world of the same process do not carry over into a world with no saved data.
            components.forEach(component -> component.fromMap(file.getConfig()));
            // The supplier builds the compound to save from the components' current values, and
            // the consumer loads a compound saved earlier back into them.
            AbstractServerStateManager manager = Services.SERVER_STATE.get(server, "config",
                    () -> {
                        NbtCompound nbt = new NbtCompound();
                        components.forEach(component -> component.toNbt(nbt));
                        return nbt;
                    },
                    nbt -> components.forEach(component -> component.fromNbt(nbt)));
            // The dirty hook is set after loading, so later command changes mark this world's
            // state for saving.
            components.forEach(component -> component.setMarkDirtyRunnable(manager::markDirty));
        });
    }
}
