/*
 * Shared warp-command checks. Each one messages the player and returns true when the command
 * should stop, so callers can return 0 straight away.
 */
package com.galrizo.warputils.features.warps;

import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.common.language.MessageManager;
import com.galrizo.warputils.features.warps.data.WarpManager;

public class WarpHelper {
    private WarpHelper() {
        throw new UnsupportedOperationException("Utility class");
    }

    public static boolean noWarps(ServerPlayerWrapper player) {
        // Uses <= 0 rather than == 0, so any non-positive count is treated as an empty list.
        if(WarpManager.getCount() <= 0) {
            MessageManager.sendMessage(player, "feature.warps.empty", MessageManager.ForcedTarget.None);
            return true;
        }
        return false;
    }

    public static boolean warpMissing(ServerPlayerWrapper player, String warpName) {
        if(WarpManager.get(warpName) == null) {
            MessageManager.sendMessage(player, "feature.warps.not_found", MessageManager.ForcedTarget.None, warpName);
            return true;
        }
        return false;
    }
}
