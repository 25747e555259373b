/*
 * Float setting with an optional predicate checked against config map entries and stored NBT
 * values. Numeric entries are narrowed to float before the check. Commands read a float argument
 * named after the setting.
 */
package com.galrizo.warputils.common.abstraction.config.settings;

import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.FloatArgumentWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.IArgumentWrapper;
import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;

import java.util.function.Predicate;

public class FloatConfigSetting extends ConfigSetting<Float> {
    private final Predicate<Float> validator;

    public FloatConfigSetting(String name, IArgumentWrapper<Float> argumentType, float defaultValue) {
        super(name, argumentType, defaultValue);
        // With no predicate given, every value is accepted.
        validator = f -> true;
    }

    public FloatConfigSetting(String name, IArgumentWrapper<Float> argumentType, float defaultValue, Predicate<Float> validator) {
        super(name, argumentType, defaultValue);
        this.validator = validator;
    }

    @Override
    Float getValue(CommandContextWrapper context) {
        return FloatArgumentWrapper.getFloat(context, name);
    }

    @Override
    protected Float getOrDefault(Object value) {
        // A Double such as 0.1 from the map is narrowed to the nearest float.
        return isValid(value) ? ((Number) value).floatValue() : defaultValue;
    }

    @Override
    protected boolean isValid(Object value) {
        // The predicate tests the narrowed float, not the original number.
        return value instanceof Number && validator.test(((Number) value).floatValue());
    }

    @Override
    public void toNbt(NbtCompound nbt) {
        nbt.putFloat(name, value);
    }

    @Override
    public void fromNbt(NbtCompound nbt) {
        // A failing or absent value falls back to the external default, and orElse evaluates
        // defaultSupplier even when a value is present.
        value = nbt.getFloat(name).filter(validator).orElse(defaultSupplier.get());
    }
}
