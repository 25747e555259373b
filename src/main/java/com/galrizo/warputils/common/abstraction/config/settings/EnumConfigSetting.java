/*
 * Setting whose value is one constant of an enum that can print and parse itself through
 * EnumSettingType. Instead of a typed argument, it registers one literal per constant, so the
 * command tree lists every choice. Map entries and NBT hold the constant's string form and turn it
 * back into a constant with fromString.
 */
package com.galrizo.warputils.common.abstraction.config.settings;

import com.galrizo.warputils.common.abstraction.commands.LiteralCommandBuilder;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;

import java.util.Optional;

import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class EnumConfigSetting<T extends Enum<T> & EnumSettingType<T>> extends ConfigSetting<T> {
    public EnumConfigSetting(String name, T defaultValue) {
        // No argument type is passed because initialize builds literals instead of an argument
        // node.
        super(name, null, defaultValue);
    }

    @Override
    public void initialize(@NotNull LiteralCommandBuilder command) {
        var settingCommand = LiteralCommandBuilder.literal(name).executes(this::get)
                .then(LiteralCommandBuilder.literal("default").requires(props -> props.hasPermissionLevel(2)).executes(this::reset));
        // getDeclaringClass still lists the whole enum when a constant has its own body. For
        // example, constants A and B yield name A, name B and name default, each requiring level
        // 2.
        for (T val : this.value.getDeclaringClass().getEnumConstants()) {
            settingCommand.then(LiteralCommandBuilder.literal(val.toString()).requires(props -> props.hasPermissionLevel(2)).executes((context) -> set(context, val)));
        }
        command.then(settingCommand);
    }

    @Override
    T getValue(CommandContextWrapper context) {
        return null;
    }

    /**
     * Takes the constant captured for its literal instead of reading an argument.
     */
    private int set(CommandContextWrapper context, T value) {
        this.markDirty.run();
        this.value = value;
        context.getSource().sendSuccess(
                () -> Component.translatable("commands.gamerule.set", name, Component.literal(value.toString())), true
        );
        return 1;
    }

    @Override
    protected T getOrDefault(Object obj) {
        if (obj == null) return this.defaultValue;
        // Parses the toString of any object, while isValid accepts only String entries.
        T value = this.value.fromString(obj.toString());
        if (value == null) return this.defaultValue;
        return value;
    }

    @Override
    protected boolean isValid(Object obj) {
        return obj instanceof String && this.value.fromString(((String) obj)) != null;
    }

    @Override
    public void toNbt(NbtCompound nbt) {
        // Round-trips only if fromString accepts the text toString produces.
        nbt.putString(name, value.toString());
    }

    @Override
    public void fromNbt(NbtCompound nbt) {
        // Unknown or absent strings fall back to the external default, which orElse evaluates in
        // every case.
        value = nbt.getString(name).flatMap(s -> Optional.ofNullable(defaultValue.fromString(s))).orElse(defaultSupplier.get());
    }
}
