/*
 * Reads a float argument that Brigadier has already parsed, looked up by its registered name in
 * the wrapped context. The throwing private constructor means the class is never instantiated.
 */
package com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes;

import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.mojang.brigadier.arguments.FloatArgumentType;

public class FloatArgumentWrapper {
    private FloatArgumentWrapper() {
        throw new UnsupportedOperationException("Utility class");
    }

    public static float getFloat(CommandContextWrapper context, String name) {
        return FloatArgumentType.getFloat(context.get(), name);
    }
}
