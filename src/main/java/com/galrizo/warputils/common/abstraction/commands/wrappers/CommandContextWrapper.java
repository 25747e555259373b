/*
 * Wraps a Brigadier command context so commands receive the mod's wrapper types while still
 * reaching the raw context when needed.
 */
package com.galrizo.warputils.common.abstraction.commands.wrappers;

import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;

public class CommandContextWrapper {

    private final CommandContext<CommandSourceStack> context;

    public CommandContextWrapper(CommandContext<CommandSourceStack> context) {
        this.context = context;
    }

    /**
     * Builds a new wrapper on every call.
     */
    public CommandSourceWrapper getSource() {
        return new CommandSourceWrapper(context.getSource());
    }

    public CommandContext<CommandSourceStack> get() {
        return context;
    }
}
