/*
 * Fluent builder for Brigadier literal nodes, the fixed words of a command, used the same way as
 * the argument builder.
 */
package com.galrizo.warputils.common.abstraction.commands;

import com.galrizo.warputils.common.abstraction.commands.wrappers.ICommand;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public class LiteralCommandBuilder extends BaseCommandBuilder<LiteralCommandBuilder, LiteralArgumentBuilder<CommandSourceStack>> {

    private LiteralCommandBuilder(LiteralArgumentBuilder<CommandSourceStack> builder) {
        super(builder);
    }

    public static LiteralCommandBuilder literal(String name) {
        return new LiteralCommandBuilder(Commands.literal(name));
    }

    /**
     * Shorthand for a literal that runs a command directly, such as a subcommand with no
     * arguments.
     */
    public static LiteralCommandBuilder finalLiteral(String literal, ICommand command) {
        return literal(literal).executes(command);
    }

    @Override
    protected LiteralCommandBuilder self() {
        return this;
    }
}
