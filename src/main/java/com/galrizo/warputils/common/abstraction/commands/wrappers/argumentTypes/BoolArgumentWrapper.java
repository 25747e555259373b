/*
 * Pairs Brigadier's boolean argument with the code that reads it back. bool() gives a wrapper
 * whose get() supplies the parser for a command node, and getBool reads the parsed value by the
 * name the node was registered under.
 */
package com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes;

import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.BoolArgumentType;

public class BoolArgumentWrapper implements IArgumentWrapper<Boolean> {
    public static BoolArgumentWrapper bool() {
        return new BoolArgumentWrapper();
    }

    @Override
    public ArgumentType<Boolean> get() {
        return BoolArgumentType.bool();
    }

    public static boolean getBool(CommandContextWrapper context, String name) {
        return BoolArgumentType.getBool(context.get(), name);
    }
}
