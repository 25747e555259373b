/*
 * Base class for one named, typed setting that keeps a current value and a hard-coded default. It
 * exposes the value as a command subtree, loads it from a config map, and leaves NBT reading and
 * writing to subclasses. Call order matters: setDefaultSupplier must run before reset or any
 * subclass fromNbt, because both call the supplier. Until setMarkDirtyRunnable runs, changes made
 * by commands flag nothing. Subclasses supply the type test isValid, the conversion getOrDefault
 * and the argument read getValue.
 */
package com.galrizo.warputils.common.abstraction.config.settings;

import com.galrizo.warputils.common.abstraction.commands.ArgumentCommandBuilder;
import com.galrizo.warputils.common.abstraction.commands.LiteralCommandBuilder;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.IArgumentWrapper;
import com.galrizo.warputils.common.abstraction.config.ConfigComponent;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public abstract class ConfigSetting<T> implements ConfigComponent {
    protected T value;
    protected final T defaultValue;
    protected final String name;
    protected final IArgumentWrapper<T> argumentType;
    /**
     * No-op until a holder installs its own runnable.
     */
    protected Runnable markDirty = () -> {};
    /**
     * Null until setDefaultSupplier is called. After that it yields the default taken from the
     * external map, which is not necessarily defaultValue.
     */
    protected Supplier<T> defaultSupplier;

    public ConfigSetting(String name, IArgumentWrapper<T> argumentType, T defaultValue) {
        this.name = name;
        this.argumentType = argumentType;
        this.value = defaultValue;
        this.defaultValue = defaultValue;
    }

    @Override
    public @NotNull String getName() {
        return name;
    }

    public T get() {
        return value;
    }

    @Override
    public void setMarkDirtyRunnable(@NotNull Runnable runnable) {
        this.markDirty = runnable;
    }

    @Override
    public void setDefaultSupplier(@NotNull Supplier<Map<String, Object>> supplier) {
        // Reads the map afresh on each call. For example, a non-Boolean entry under name for a
        // Boolean setting makes getOrDefault fall back to defaultValue.
        this.defaultSupplier = () -> getOrDefault(supplier.get().get(name));
    }

    @Override
    public void initialize(@NotNull LiteralCommandBuilder command) {
        // Registers three branches. The bare name queries the value, name followed by an argument
        // sets it, and name default resets it; only the last two require permission level 2.
        command.then(
                LiteralCommandBuilder.literal(name).executes(this::get).then(
                        ArgumentCommandBuilder.argument(name, argumentType).requires(props -> props.hasPermissionLevel(2)).executes(this::set)
                ).then(
                        LiteralCommandBuilder.literal("default").requires(props -> props.hasPermissionLevel(2)).executes(this::reset)
                )
        );
    }

    protected int get(CommandContextWrapper context) {
        // Passes false so the answer goes only to the caller, while set and reset pass true.
        context.getSource().sendSuccess(
                () -> Component.translatable("commands.gamerule.query", name, Component.literal(this.value.toString())),
                false
        );
        return 1;
    }

    abstract T getValue(CommandContextWrapper context);

    protected int set(CommandContextWrapper context) {
        // Flags the holder as changed, then replaces the value with the parsed argument.
        this.markDirty.run();
        this.value = getValue(context);
        context.getSource().sendSuccess(
                () -> Component.translatable("commands.gamerule.set", name, Component.literal(value.toString())), true
        );
        return 1;
    }

    protected int reset(CommandContextWrapper context) {
        this.markDirty.run();
        // Resets to the external map's default, which may differ from the hard-coded defaultValue
        // that validateOrSetDefault writes.
        this.value = defaultSupplier.get();
        context.getSource().sendSuccess(
                () -> Component.translatable("commands.gamerule.set", name, Component.literal(value.toString())), true
        );
        return 1;
    }

    @Override
    public boolean validateOrSetDefault(@NotNull Map<String, Object> map) {
        var obj = map.get(name);
        boolean incorrect = !isValid(obj);
        if (incorrect) {
            map.put(name, this.defaultValue);
        }
        return incorrect;
    }

    @Override
    public void fromMap(@NotNull Map<String, Object> map) {
        // A missing or invalid entry sets value to defaultValue rather than keeping the previous
        // value.
        this.value = getOrDefault(map.get(name));
    }

    /**
     * Casts the given Object to T if it is valid.
     * Otherwise, returns defaultValue.
     *
     * @param obj object to extract.
     * @return object as a T.
     */
    protected abstract T getOrDefault(Object obj);

    protected abstract boolean isValid(Object obj);
}
