/*
 * Builds a Brigadier integer argument with a lower bound and reads its value back. integer(min)
 * stores the bound, get() creates the parser from it, and getInteger fetches the parsed value by
 * name.
 */
package com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes;

import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

public class IntegerArgumentWrapper implements IArgumentWrapper<Integer> {
    /**
     * Inclusive lower bound: with min 0, input of -1 is rejected at parse time, before the command
     * runs.
     */
    private final int min;

    private IntegerArgumentWrapper(int min) {
        this.min = min;
    }

    public static IntegerArgumentWrapper integer(int min) {
        return new IntegerArgumentWrapper(min);
    }

    @Override
    public ArgumentType<Integer> get() {
        return IntegerArgumentType.integer(min);
    }

    public static int getInteger(CommandContextWrapper context, String name) {
        return IntegerArgumentType.getInteger(context.get(), name);
    }
}
