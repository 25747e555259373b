package com.galrizo.warputils.features.warps;

import com.galrizo.warputils.features.warps.commands.DelwarpCommand;
import com.galrizo.warputils.features.warps.commands.RenamewarpCommand;
import com.galrizo.warputils.features.warps.commands.SetwarpCommand;
import com.galrizo.warputils.features.warps.commands.WarpCommand;
import com.galrizo.warputils.features.warps.commands.WarpsCommand;

/**
 * Base class for registering all commands in the "Warps" category, initiates the SPAWN_WARP String
 */
public class Warps {
    /**
     * Name the suggestion provider offers as a built-in warp. It is suggested only for the warp
     * command, while the spawn warp is enabled and no stored warp already uses this name.
     */
    public static final String SPAWN_WARP = "Spawn";

    private Warps() {
        //The utility classes might not require a public constructor, so we make it private
    }

    /**
     * Registers all commands for this category
     */
    public static void register() {
        DelwarpCommand.register();
        RenamewarpCommand.register();
        SetwarpCommand.register();
        WarpCommand.register();
        WarpsCommand.register();
    }
}
