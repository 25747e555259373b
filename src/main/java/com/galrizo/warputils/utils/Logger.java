/*
 * Writes plain messages and command uses to the mod's logger, each gated by
 * GeneralConfig.shouldLog on the required level, so nothing is written when the configured level
 * excludes that call.
 */
package com.galrizo.warputils.utils;

import com.galrizo.warputils.WarpUtils;
import com.galrizo.warputils.general.GeneralConfig;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.class_2168;

import org.jetbrains.annotations.NotNull;

public class Logger
{
    private Logger() {}
    /**
     * Returns 0 whether or not the message was logged, so the result says nothing about logging.
     */
    public static int logCall(@NotNull String message, int requiredLogLevel)
    {
        if (!GeneralConfig.shouldLog(requiredLogLevel))
        {
            return 0;
        }

        WarpUtils.LOGGER.info(message);
        return 0;
    }

    /**
     * Same as logCall but discards the return value, for call sites that need a void method.
     */
    public static void emptyLogCall(@NotNull String message, int requiredLogLevel)
    {
        logCall(message, requiredLogLevel);
    }

    public static void logCommand(@NotNull CommandContext<class_2168> context, int requiredLogLevel)
    {
        if (!GeneralConfig.shouldLog(requiredLogLevel))
        {
            return;
        }

        class_2168 source = context.getSource();
        // The line records the source's name and its raw input with a slash added, such as "[name:
        // Used /home base]".
        String name = source.method_9214();
        String command = context.getInput();

        WarpUtils.LOGGER.info("[{}: Used /{}]", name, command);
    }
}
