/*
 * Offers a command argument for one player. player() gives a wrapper whose get() supplies the
 * vanilla entity parser limited to a single player, and getPlayer resolves the argument by name
 * and wraps the resulting ServerPlayer for the mod's own code.
 */
package com.galrizo.warputils.common.abstraction.commands.wrappers.argumentTypes;

import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.arguments.EntityArgument;

/**
 * One online player; getPlayer throws when nobody online matches.
 */
public class EntityArgumentWrapper implements IArgumentWrapper<ServerPlayerWrapper> {
    public static EntityArgumentWrapper player() {
        return new EntityArgumentWrapper();
    }

    @Override
    public ArgumentType<?> get() {
        return EntityArgument.player();
    }

    /**
     * The CommandSyntaxException from the vanilla lookup is not caught here and passes to the
     * caller.
     */
    public static ServerPlayerWrapper getPlayer(CommandContextWrapper context, String name) throws CommandSyntaxException {
        return new ServerPlayerWrapper(EntityArgument.getPlayer(context.get(), name));
    }
}
