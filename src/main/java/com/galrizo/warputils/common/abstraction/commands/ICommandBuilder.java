/*
 * Common contract for the fluent command builders: requirements, children and an action can be
 * chained, and build yields the underlying Brigadier builder for source type S.
 */
package com.galrizo.warputils.common.abstraction.commands;

import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandSourceWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.ICommand;
import com.mojang.brigadier.builder.ArgumentBuilder;

import java.util.function.Predicate;

public interface ICommandBuilder<S> {
    ICommandBuilder<S> requires(Predicate<CommandSourceWrapper> requirement);
    ICommandBuilder<S> then(ICommandBuilder<S> child);
    ICommandBuilder<S> executes(ICommand command);

    ArgumentBuilder<S, ?> build();
}
