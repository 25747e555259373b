/*
 * Fluent builder for Brigadier argument nodes that adapts the mod's wrapper types for argument
 * types, commands and suggestions to the raw builder held by the base class.
 */
package com.galrizo.warputils.common.abstraction.commands;

import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.ICommand;
import com.galrizo.warputils.common.abstraction.commands.wrappers.ISuggestionProvider;
import com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes.IArgumentWrapper;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public class ArgumentCommandBuilder extends BaseCommandBuilder<ArgumentCommandBuilder, RequiredArgumentBuilder<CommandSourceStack, ?>> {

    private ArgumentCommandBuilder(RequiredArgumentBuilder<CommandSourceStack, ?> builder) {
        super(builder);
    }

    /**
     * Creates the node from the Brigadier argument type returned by the wrapper's get, under the
     * given name.
     */
    public static ArgumentCommandBuilder argument(String name, IArgumentWrapper<?> argument) {
        return new ArgumentCommandBuilder(Commands.argument(name, argument.get()));
    }

    /**
     * Shorthand for a leaf argument, the same as argument followed by executes.
     */
    public static ArgumentCommandBuilder finalArgument(String name, IArgumentWrapper<?> argument, ICommand command) {
        return argument(name, argument).executes(command);
    }

    public ArgumentCommandBuilder suggests(ISuggestionProvider<CommandContextWrapper> suggestionProvider) {
        // Inside this lambda, builder is the SuggestionsBuilder parameter, which shadows the
        // field; each suggestion request wraps the live context anew.
        builder.suggests(
                (context, builder) -> suggestionProvider.getSuggestions(new CommandContextWrapper(context), builder)
        );
        return this;
    }

    @Override
    protected ArgumentCommandBuilder self() {
        return this;
    }
}
