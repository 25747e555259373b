/*
 * Reads a double argument that Brigadier has already parsed, looked up by its registered name in
 * the wrapped context. The throwing private constructor means the class is never instantiated.
 */
package com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes;

import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.mojang.brigadier.arguments.DoubleArgumentType;

public class DoubleArgumentWrapper {
    private DoubleArgumentWrapper() {
        throw new UnsupportedOperationException("Utility class");
    }

    public static double getDouble(CommandContextWrapper context, String name) {
        return DoubleArgumentType.getDouble(context.get(), name);
    }
}
