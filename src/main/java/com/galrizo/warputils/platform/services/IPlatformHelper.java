package com.galrizo.warputils.platform.services;

import java.nio.file.Path;

/**
 * Helper methods for use on the mod loader.
 */
public interface IPlatformHelper {
    /**
     * Get the config path for the current platform.
     */
    Path getConfigPath();

    /**
     * Get the name of the current platform.
     */
    String getPlatformName();

    /**
     * Whether a mod with a given id is loaded.
     */
    boolean isModLoaded(String modId);

    /**
     * Whether the current environment is a development environment.
     */
    boolean isDevelopmentEnvironment();

    /**
     * Get the name of the current environment.
     */
    default String getEnvironmentName() {
        // Only two names are possible, and the choice depends entirely on
        // isDevelopmentEnvironment.
        return isDevelopmentEnvironment()
            ? "development"
            : "production";
    }
}
