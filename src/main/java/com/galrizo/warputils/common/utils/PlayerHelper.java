/*
 * Looks up online players by UUID through the server's player list. It returns either a display
 * name or a wrapper, with a fixed fallback when the player is not online.
 */
package com.galrizo.warputils.common.utils;

import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlayerHelper {
    private PlayerHelper() {
        throw new UnsupportedOperationException("Utility class");
    }

    public static String getPlayerName(@NotNull MinecraftServer server, UUID uuid) {
        ServerPlayer player = server.getPlayerList().getPlayer(uuid);
        if (player == null) {
            // An offline or unknown UUID yields the literal string "player.none" instead of a
            // name.
            return "player.none";
        }
        return player.getName().getString();
    }


    public static @Nullable ServerPlayerWrapper getPlayer(MinecraftServer server, UUID uuid) {
        // A null server is allowed here and gives null, while getPlayerName requires a non-null
        // server.
        if (server == null) {
            return null;
        }
        ServerPlayer player = server.getPlayerList().getPlayer(uuid);
        // Returns null when the UUID belongs to no online player.
        return player != null
                ? new ServerPlayerWrapper(player)
                : null;
    }
}
