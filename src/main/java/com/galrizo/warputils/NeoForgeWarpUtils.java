package com.galrizo.warputils;

import net.neoforged.fml.common.Mod;

/**
 * The start on NeoForge, which constructs this class; EventHandler hands on the host's events.
 */
@Mod(Constants.MOD_ID)
public class NeoForgeWarpUtils {
    public NeoForgeWarpUtils() {
        CommonClass.init();
    }
}
