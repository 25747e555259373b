package com.galrizo.warputils.features.homes;

import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.common.language.MessageManager;
import com.galrizo.warputils.features.homes.data.HomesManager;

/**
 * Each check returns true when the command should stop, and in that case it has already messaged
 * the player.
 */
public class HomesHelper {
    private HomesHelper() {
        throw new UnsupportedOperationException("Utility class");
    }

    /**
     * Checks if a player has no homes set.
     * Sends message if it is the case.
     *
     * @param player The player to check.
     * @return True if no homes are set, otherwise false.
     */
    public static boolean noHomes(ServerPlayerWrapper player) {
        int homeCount = HomesManager.getCount(player.getUUID());

        // Only a positive count passes; a count of 0 or below gets the empty message.
        if (homeCount > 0) {
            return false;
        }

        MessageManager.sendMessage(player, "feature.homes.empty", MessageManager.ForcedTarget.None);
        return true;
    }

    /**
     * Checks if a player has more than the max allowed homes.
     * Sends a message if it is the case.
     *
     * @param player The player to check.
     * @return True if the home count is invalid, otherwise false.
     */
    public static boolean invalidHomeCount(ServerPlayerWrapper player) {
        int homeCount = HomesManager.getCount(player.getUUID());
        int maxHomeCount = HomesConfig.getMaxHomeCount();

        // The comparison is strict, so holding exactly the maximum is allowed. With a maximum of
        // 5, 5 homes pass and 6 fail. A maximum of 0 means no limit, as in SethomeCommand.
        if (maxHomeCount != 0 && homeCount > maxHomeCount) {
            // The current count and the maximum are passed as message arguments in that order.
            MessageManager.sendMessage(player,
                    "feature.homes.invalidHomeCount",
                    MessageManager.ForcedTarget.None,
                    homeCount,
                    maxHomeCount);
            return true;
        }

        return false;
    }

    /**
     * Checks if a player doesn't have a particular home set.
     * Sends a message if it is the case.
     *
     * @param player   The player to check.
     * @param homeName The home to check for.
     * @return True if the home is not set, otherwise false.
     */
    public static boolean homeMissing(ServerPlayerWrapper player, String homeName) {
        // A null lookup result is treated as the home not existing.
        if (HomesManager.get(player.getUUID(), homeName) == null) {
            MessageManager.sendMessage(player, "feature.homes.not_found", MessageManager.ForcedTarget.None, homeName);
            return true;
        }
        return false;
    }
}
