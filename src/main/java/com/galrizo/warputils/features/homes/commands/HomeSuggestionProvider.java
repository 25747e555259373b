/*
 * Offers tab completions for home-name arguments. It looks up the home names stored for the player
 * running the command and adds each one, in array order, to the Brigadier suggestions builder.
 */
package com.galrizo.warputils.features.homes.commands;

import com.galrizo.warputils.features.homes.data.HomesManager;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2168;
import net.minecraft.class_3222;

class HomeSuggestionProvider implements SuggestionProvider<class_2168> {

    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<class_2168> context,
            SuggestionsBuilder builder) throws CommandSyntaxException {
        class_3222 playerSource = context.getSource().method_9207();
        String[] homes = HomesManager.get(playerSource.method_5667());
        // Every stored name is offered with no filtering against what has been typed. An empty
        // array yields an empty suggestion list.
        for (String homeName : homes) {
            builder.suggest(homeName);
        }
        return builder.buildFuture();
    }

}
