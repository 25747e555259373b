/*
 * Shared fluent logic for the literal and argument builders: each call configures the wrapped
 * Brigadier builder and returns the concrete subtype through self, so chains keep their specific
 * type.
 */
package com.galrizo.warputils.common.abstraction.commands;

import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandSourceWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.ICommand;
import com.mojang.brigadier.builder.ArgumentBuilder;

import java.util.function.Predicate;

import net.minecraft.commands.CommandSourceStack;

public abstract class BaseCommandBuilder<T extends BaseCommandBuilder<T, B>, B extends ArgumentBuilder<CommandSourceStack, ?>> implements ICommandBuilder<CommandSourceStack> {

    protected final B builder;

    protected BaseCommandBuilder(B builder) {
        this.builder = builder;
    }

    @Override
    public T requires(Predicate<CommandSourceWrapper> requirement) {
        // The predicate receives a fresh CommandSourceWrapper on each check.
        builder.requires(source -> requirement.test(new CommandSourceWrapper(source)));
        return self();
    }

    @Override
    public T then(ICommandBuilder<CommandSourceStack> child) {
        // The child is built right away, so it must be fully configured before it is passed in;
        // later changes to it do not reach this node.
        builder.then(child.build());
        return self();
    }

    @Override
    public T executes(ICommand command) {
        builder.executes(context -> command.run(new CommandContextWrapper(context)));
        return self();
    }

    @Override
    public B build() {
        return builder;
    }

    protected abstract T self();
}
