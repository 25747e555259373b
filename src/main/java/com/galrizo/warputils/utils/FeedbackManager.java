/*
 * Routes text feedback either straight to a player or through a command source; the player path
 * tolerates a null player.
 */
package com.galrizo.warputils.utils;

import net.minecraft.class_2168;
import net.minecraft.class_3222;
import net.minecraft.class_5250;

import org.jetbrains.annotations.NotNull;

public class FeedbackManager
{
    private FeedbackManager() {}

    public static void sendPlayerFeedback(class_3222 playerSource, @NotNull class_5250 message)
    {
        // A null player is skipped without sending anything, so callers may pass a possibly absent
        // player without checking it first.
        if (playerSource == null)
        {
            return;
        }

        playerSource.method_43496(message);
    }

    public static void sendCommandSourceFeedback(@NotNull class_2168 source, @NotNull class_5250 message, boolean broadcastToOps)
    {
        source.method_9226(() -> message, broadcastToOps);
    }
}
