package com.galrizo.warputils.features.warps.commands;

import com.galrizo.warputils.features.warps.WarpsConfig;
import com.galrizo.warputils.features.warps.data.WarpManager;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2168;

import org.jetbrains.annotations.NotNull;

import static com.galrizo.warputils.features.warps.Warps.SPAWN_WARP;

/**
 * The class for suggesting warps in a TextField or CommandField
 */
class WarpSuggestionProvider implements SuggestionProvider<class_2168> {

    /**
     * True only for the warp command. The no-argument constructor leaves it false, so other
     * commands never get Spawn suggested.
     */
    final boolean warpCommand;

    public WarpSuggestionProvider(){
        this.warpCommand = false;
    }

    public WarpSuggestionProvider(boolean warpCommand){
        this.warpCommand = warpCommand;
    }


    /**
     * Every stored name is suggested without checking what has been typed. Spawn is added after
     * them, and only when get(SPAWN_WARP) returns null, so it is never listed twice.
     */
    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<class_2168> context, @NotNull SuggestionsBuilder builder) {
        // Get all warp names from the WarpManager
        String[] warps = WarpManager.get();
        for (String warpName : warps) {
            builder.suggest(warpName); // Add each warp as a suggestion
        }
        //If this is the warp command
        if (warpCommand){
            //And if the warp "Spawn" is not disabled
            if (!WarpsConfig.isSpawnWarpDisabled()) {
                //And if there isn't a warp called "Spawn"
                if (WarpManager.get(SPAWN_WARP) == null){
                    //Then suggest "Spawn" as the default spawn warp to go to
                    builder.suggest(SPAWN_WARP);
                }
            }
        }

        return builder.buildFuture(); // Return the suggestions
    }
}
