/*
 * Double setting with an optional predicate that limits acceptable values. The predicate is
 * applied when reading config map entries and values stored in NBT. Any numeric map entry is
 * converted to double before the check.
 */
package com.galrizo.warputils.common.abstraction.config.settings;

import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.DoubleArgumentWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.IArgumentWrapper;
import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;

import java.util.function.Predicate;

public class DoubleConfigSetting extends ConfigSetting<Double> {
    private final Predicate<Double> validator;

    public DoubleConfigSetting(String name, IArgumentWrapper<Double> argumentType, double defaultValue) {
        super(name, argumentType, defaultValue);
        // With no predicate given, every value is accepted.
        validator = d -> true;
    }

    public DoubleConfigSetting(String name, IArgumentWrapper<Double> argumentType, double defaultValue, Predicate<Double> validator) {
        super(name, argumentType, defaultValue);
        this.validator = validator;
    }

    @Override
    Double getValue(CommandContextWrapper context) {
        return DoubleArgumentWrapper.getDouble(context, name);
    }

    @Override
    protected Double getOrDefault(Object value) {
        // Any Number is converted to double, so an Integer 3 from the map becomes 3.0.
        return isValid(value) ? ((Number) value).doubleValue() : defaultValue;
    }

    @Override
    protected boolean isValid(Object value) {
        // The predicate sees the converted double, so the entry's numeric type does not change the
        // outcome.
        return value instanceof Number && validator.test(((Number) value).doubleValue());
    }

    @Override
    public void toNbt(NbtCompound nbt) {
        nbt.putDouble(name, value);
    }

    @Override
    public void fromNbt(NbtCompound nbt) {
        // A stored value that fails the predicate, or no stored value, falls back to the external
        // default. orElse evaluates defaultSupplier in every case.
        value = nbt.getDouble(name).filter(validator).orElse(defaultSupplier.get());
    }
}
