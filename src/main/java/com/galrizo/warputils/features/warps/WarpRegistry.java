/*
 * Registers the five warp commands and builds tab-completion providers that list stored warp
 * names, optionally followed by the reserved spawn name.
 */
package com.galrizo.warputils.features.warps;

import com.galrizo.warputils.common.abstraction.commands.wrappers.CommandContextWrapper;
import com.galrizo.warputils.common.abstraction.commands.wrappers.ISuggestionProvider;
import com.galrizo.warputils.features.warps.commands.DelwarpCommand;
import com.galrizo.warputils.features.warps.commands.RenamewarpCommand;
import com.galrizo.warputils.features.warps.commands.SetwarpCommand;
import com.galrizo.warputils.features.warps.commands.WarpCommand;
import com.galrizo.warputils.features.warps.commands.WarpsCommand;
import com.galrizo.warputils.features.warps.data.WarpManager;

public class WarpRegistry {
    /**
     * Matched with equals, which is case-sensitive, so WarpCommand treats only "Spawn" as the
     * spawn warp, not "spawn".
     */
    public static final String SPAWN_WARP = "Spawn";

    private WarpRegistry() {
        throw new UnsupportedOperationException("Utility class");
    }

    public static void register() {
        DelwarpCommand.register();
        RenamewarpCommand.register();
        SetwarpCommand.register();
        WarpCommand.register();
        WarpsCommand.register();
    }

    public static ISuggestionProvider<CommandContextWrapper> suggestionProvider(boolean includeSpawn) {
        // The returned lambda reads WarpManager and the spawn setting on every completion request,
        // so new warps and config changes show up without registering again.
        return (context, builder) -> {
            for (String warpName : WarpManager.get()) {
                builder.suggest(warpName);
            }

            if (!WarpConfig.isSpawnWarpDisabled() && includeSpawn) builder.suggest(SPAWN_WARP);
            return builder.buildFuture();
        };
    }
}
