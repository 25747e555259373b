/*
 * Command action that takes the wrapped context, returns Brigadier's int result and may throw
 * syntax errors.
 */
package com.galrizo.warputils.common.abstraction.commands.wrappers;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

@FunctionalInterface
public interface ICommand {
    int run(CommandContextWrapper context) throws CommandSyntaxException;
}
