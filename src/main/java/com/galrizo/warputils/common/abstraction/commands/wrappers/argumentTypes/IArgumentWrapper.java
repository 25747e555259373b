package com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes;

import com.mojang.brigadier.arguments.ArgumentType;

/**
 * T is the value a command reads back; get() is the Brigadier type that parses it.
 */
public interface IArgumentWrapper<T> {
    ArgumentType<?> get();
}
