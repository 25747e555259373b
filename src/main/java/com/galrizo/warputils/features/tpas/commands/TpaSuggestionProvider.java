/*
 * Supplies tab completions for commands that take a requesting player's name. It fetches the TPA
 * requests received by the player running the command and suggests the name stored on each one.
 */
package com.galrizo.warputils.features.tpas.commands;

import com.galrizo.warputils.features.tpas.data.Tpa;
import com.galrizo.warputils.features.tpas.data.TpaManager;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2168;
import net.minecraft.class_3222;

class TpaSuggestionProvider implements SuggestionProvider<class_2168> {

    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<class_2168> context,
            SuggestionsBuilder builder) throws CommandSyntaxException {
        class_3222 playerSource = context.getSource().method_9207();
        Tpa[] tpas = TpaManager.receivedBy(playerSource.method_5667());
        // Adds one suggestion per received request, in array order, with no filtering against
        // typed input. No received requests means an empty list.
        for (Tpa tpa : tpas) {
            builder.suggest(tpa.name);
        }
        return builder.buildFuture();
    }

}
