/*
 * Finds the loader's implementation of the server-state interface once, when the class
 * initialises, using Java's ServiceLoader with this class's own class loader.
 */
package com.galrizo.warputils.platform;

import com.galrizo.warputils.common.abstraction.config.nbt.IServerStateProvider;

import java.util.ServiceLoader;

/**
 * Loader-specific parts, found through META-INF/services.
 */
public class Services {
    private Services() {
        throw new UnsupportedOperationException("Utility class");
    }

    public static final IServerStateProvider SERVER_STATE = load(IServerStateProvider.class);

    private static <T> T load(Class<T> type) {
        // The first provider found is used. If there is none, the IllegalStateException makes
        // loading this class fail, so the missing service shows up at first use.
        return ServiceLoader.load(type, Services.class.getClassLoader()).findFirst()
                .orElseThrow(() -> new IllegalStateException("No implementation of " + type.getName()));
    }
}
