/*
 * Keeps one lock end value per player UUID and answers lock checks, dropping timed locks lazily
 * once they have passed.
 */
package com.galrizo.warputils.features.tplock;

import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TplockManager {
    private TplockManager() { throw new UnsupportedOperationException("Utility class"); }

    private static final Map<UUID, Long> timeoutEnd = new HashMap<>();

    public static boolean isTpLocked(ServerPlayerWrapper player) {
        long end = timeoutEnd.getOrDefault(player.getUUID(), 0L);
        // A missing entry defaults to 0, so at any time of 0 or more it reads as unlocked. With an
        // end of 1200 at time 1200, the lock is removed and false is returned, while -1 always
        // stays locked.
        if (end <= player.getTime() && end != -1) {
            timeoutEnd.remove(player.getUUID());
            return false;
        }

        return true;
    }

    // -1 marks a lock without an end time
    public static void addLock(ServerPlayerWrapper player) {
        timeoutEnd.put(player.getUUID(), -1L);
    }
    public static void addLock(ServerPlayerWrapper player, int duration) {
        timeoutEnd.put(player.getUUID(), player.getTime() + duration);
    }
}
