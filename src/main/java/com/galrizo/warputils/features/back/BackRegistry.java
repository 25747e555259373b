package com.galrizo.warputils.features.back;

/**
 * Entry point that registers the /back command.
 */
public class BackRegistry {

    private BackRegistry() {
        throw new UnsupportedOperationException("Utility class");
    }

    public static void register() {
        BackCommand.register();
    }
}
