/*
 * Supplies tab-completion suggestions asynchronously for a context of type S by filling the given
 * SuggestionsBuilder.
 */
package com.galrizo.warputils.common.abstraction.commands.wrappers;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

@FunctionalInterface
public interface ISuggestionProvider<S> {
    CompletableFuture<Suggestions> getSuggestions(S context, SuggestionsBuilder builder);
}
