/*
 * Supplies Brigadier's single-word string argument through get() and reads the parsed word back
 * with getString. word() creates a new wrapper each time, and the wrapper holds no state.
 */
package com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes;

import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

/**
 * A single word: letters, digits and _ - . +
 */
public class StringArgumentWrapper implements IArgumentWrapper<String> {
    public static StringArgumentWrapper word() {
        return new StringArgumentWrapper();
    }

    @Override
    public ArgumentType<String> get() {
        return StringArgumentType.word();
    }

    /**
     * The name must be the one the argument node was registered with, or Brigadier throws.
     */
    public static String getString(CommandContextWrapper context, String name) {
        return StringArgumentType.getString(context.get(), name);
    }
}
