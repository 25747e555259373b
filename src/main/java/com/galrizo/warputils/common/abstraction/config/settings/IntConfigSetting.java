/*
 * Integer setting with an optional predicate checked against config map entries and stored NBT
 * values. Any numeric entry is truncated to int before the check. Commands read an integer
 * argument named after the setting.
 */
package com.galrizo.warputils.common.abstraction.config.settings;

import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.IArgumentWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.IntegerArgumentWrapper;
import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;

import java.util.function.Predicate;

public class IntConfigSetting extends ConfigSetting<Integer> {
    private final Predicate<Integer> validator;

    public IntConfigSetting(String name, IArgumentWrapper<Integer> argumentType, int defaultValue) {
        super(name, argumentType, defaultValue);
        // With no predicate given, every value is accepted.
        validator = i -> true;
    }

    public IntConfigSetting(String name, IArgumentWrapper<Integer> argumentType, int defaultValue, Predicate<Integer> validator) {
        super(name, argumentType, defaultValue);
        this.validator = validator;
    }

    @Override
    Integer getValue(CommandContextWrapper context) {
        return IntegerArgumentWrapper.getInteger(context, name);
    }

    @Override
    protected Integer getOrDefault(Object obj) {
        // Non-integers are truncated, so 2.9 becomes 2.
        return isValid(obj) ? ((Number) obj).intValue() : defaultValue;
    }

    @Override
    protected boolean isValid(Object obj) {
        // The predicate sees the truncated value. With i -> i > 0, an entry of 0.5 becomes 0 and
        // fails, so getOrDefault returns defaultValue.
        return obj instanceof Number && validator.test(((Number) obj).intValue());
    }

    @Override
    public void toNbt(NbtCompound nbt) {
        nbt.putInt(name, value);
    }

    @Override
    public void fromNbt(NbtCompound nbt) {
        // A failing or absent value falls back to the external default, and orElse evaluates
        // defaultSupplier in every case.
        value = nbt.getInt(name).filter(validator).orElse(defaultSupplier.get());
    }
}
