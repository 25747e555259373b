package com.galrizo.warputils.utils;

import com.galrizo.warputils.WarpUtils;
import com.galrizo.warputils.common.ServerStateManager;
import com.galrizo.warputils.general.GeneralConfig;
import com.galrizo.warputils.utils.delays.DelayManager;
import com.galrizo.warputils.utils.delays.DelayType;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.context.CommandContext;

import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.class_2168;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.NotNull;

public class Utility
{
    // Utility class
    private Utility() {}

    /**
     * This is a per-axis check, not a Euclidean distance: x, y and z may each differ by up to
     * delta, inclusive. With delta 0.2, offsets of 0.2 on all three axes still count as close,
     * although the straight-line distance is about 0.35.
     */
    public static boolean arePositionsClose(@NotNull class_243 pos1, @NotNull class_243 pos2, double delta)
    {
        // This is a same-reference shortcut. Equal but distinct positions fall through to the axis
        // checks.
        if (pos1 == pos2)
        {
            return true;
        }

        double dx = Math.abs(pos1.method_10216() - pos2.method_10216());
        if (dx > delta)
        {
            return false;
        }

        double dy = Math.abs(pos1.method_10214() - pos2.method_10214());
        if (dy > delta)
        {
            return false;
        }

        double dz = Math.abs(pos1.method_10215() - pos2.method_10215());
        return dz <= delta;
    }

    public static void teleport(@NotNull DelayType delayType, @NotNull class_3222 playerSource, @NotNull Consumer<class_3222> teleportAction)
    {
        // The returned state is not used; the call is made only for what it does.
        ServerStateManager.getServerState(playerSource.method_5682());
        DelayManager.startDelay(delayType, playerSource, teleportAction);
    }

    /**
     * Get the name of a player given their UUID
     *
     * @param server minecraft server
     * @param uuid   player UUID
     * @return the player name, or an empty string if the player could not be found
     */
    public static String getPlayerName(@NotNull MinecraftServer server, UUID uuid)
    {
        Optional<GameProfile> profileOptional = server.method_3793().method_14512(uuid);

        if (profileOptional.isEmpty())
        {
            return "";
        }

        return profileOptional.get().getName();
    }

    /**
     * Get a player given their UUID
     *
     * @param server minecraft server
     * @param uuid   player UUID
     * @return the player, or null if the player could not be found
     */
    public static class_3222 getPlayer(MinecraftServer server, UUID uuid)
    {
        // A null server returns null, just like an unknown UUID, so callers must handle null in
        // either case.
        if (server == null)
        {
            return null;
        }

        return server.method_3760().method_14602(uuid);
    }

    public static void logCommand(@NotNull CommandContext<class_2168> context, int requiredLogLevel)
    {
        if (!GeneralConfig.shouldLog(requiredLogLevel))
        {
            return;
        }

        String name = context.getSource().method_9214();
        String command = context.getInput();

        // Unlike Logger.logCommand, sources for which this returns null get an extra marker in the
        // log line.
        if (context.getSource().method_44023() != null)
        {
            WarpUtils.LOGGER.info("[{}: Used /{}]", name, command);
        }
        else
        {
            WarpUtils.LOGGER.info("[{}: Used /{} (sourceIsPlayer = false)]", name, command);
        }
    }

    /**
     * Limits d to the range 0 to 1 inclusive. For example, 1.5 gives 1 and -0.3 gives 0. NaN
     * passes through unchanged.
     */
    public static double clamp(double d)
    {
        return Math.max(0, Math.min(d, 1));
    }
}
