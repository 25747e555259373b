/*
 * Wraps the vanilla time argument with a minimum tick count. time() uses 0, time(min) keeps the
 * given bound, and get() builds the parser from that bound.
 */
package com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes;

import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.arguments.TimeArgument;

/**
 * A duration read in ticks, as 20, 20t, 5s or 1d.
 */
public class TimeArgumentWrapper implements IArgumentWrapper<Integer> {
    private final int min;

    private TimeArgumentWrapper(int min) {
        this.min = min;
    }

    public static TimeArgumentWrapper time() {
        return time(0);
    }

    /**
     * A negative min such as -1 lets a marker value through alongside real durations.
     */
    public static TimeArgumentWrapper time(int min) {
        return new TimeArgumentWrapper(min);
    }

    @Override
    public ArgumentType<Integer> get() {
        return TimeArgument.time(min);
    }

    /**
     * The time argument parses to an Integer tick count, so it is read back with the integer
     * reader rather than a TimeArgument method.
     */
    public static int getTime(CommandContextWrapper context, String name) {
        return IntegerArgumentType.getInteger(context.get(), name);
    }
}
