/*
 * Boolean setting. Commands read the value as a bool argument named after the setting, and a
 * config map entry counts only if it is a Boolean. NBT stores the value as a boolean under the
 * same name.
 */
package com.galrizo.warputils.common.abstraction.config.settings;

import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.BoolArgumentWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.IArgumentWrapper;
import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;

public class BoolConfigSetting extends ConfigSetting<Boolean> {
    public BoolConfigSetting(String name, IArgumentWrapper<Boolean> argumentType, boolean defaultValue) {
        super(name, argumentType, defaultValue);
    }

    @Override
    Boolean getValue(CommandContextWrapper context) {
        return BoolArgumentWrapper.getBool(context, name);
    }

    @Override
    protected Boolean getOrDefault(Object obj) {
        // A String such as "true" is not a Boolean, so it yields defaultValue.
        return isValid(obj) ? ((Boolean) obj) : defaultValue;
    }

    @Override
    protected boolean isValid(Object obj) {
        return obj instanceof Boolean;
    }

    @Override
    public void toNbt(NbtCompound nbt) {
        nbt.putBoolean(name, value);
    }

    @Override
    public void fromNbt(NbtCompound nbt) {
        // orElse evaluates defaultSupplier.get() even when the tag holds a value, so
        // setDefaultSupplier must already have run.
        value = nbt.getBoolean(name).orElse(defaultSupplier.get());
    }
}
