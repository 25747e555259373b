/*
 * Sets up the homes feature's commands. register calls each home command's register method in
 * turn. SUGGESTION_PROVIDER offers tab completions taken from what HomesManager.get returns for
 * the player running the command.
 */
package com.galrizo.warputils.features.homes;

import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.ISuggestionProvider;
import com.galrizo.warputils.features.homes.commands.DelhomeCommand;
import com.galrizo.warputils.features.homes.commands.HomeCommand;
import com.galrizo.warputils.features.homes.commands.HomesCommand;
import com.galrizo.warputils.features.homes.commands.RenamehomeCommand;
import com.galrizo.warputils.features.homes.commands.SetdefaulthomeCommand;
import com.galrizo.warputils.features.homes.commands.SethomeCommand;
import com.galrizo.warputils.features.homes.data.HomesManager;

import net.minecraft.commands.SharedSuggestionProvider;

public class HomesRegistry {
    private HomesRegistry() {
        throw new UnsupportedOperationException("Utility class");
    }

    /**
     * Registers all homes commands.
     */
    public static void register() {
        DelhomeCommand.register();
        HomeCommand.register();
        SethomeCommand.register();
        SetdefaulthomeCommand.register();
        RenamehomeCommand.register();
        HomesCommand.register();
    }

    /**
     * The player is read from the command source each time suggestions are requested, so the list
     * reflects homes added or removed since startup. SharedSuggestionProvider.suggest keeps only
     * entries that match the text already typed.
     */
    public static final ISuggestionProvider<CommandContextWrapper> SUGGESTION_PROVIDER =
            (context, builder) ->
                    SharedSuggestionProvider.suggest(
                            HomesManager.get(context.getSource().getPlayer().getUUID()),
                            builder
                    );
}
