/*
 * Holds the mod id used for namespacing, the display name, and a shared SLF4J logger named after
 * the display name.
 */
package com.galrizo.warputils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {

    private Constants() {
        throw new UnsupportedOperationException("Utility class");
    }

    public static final String MOD_ID = "warputils";
    public static final String MOD_NAME = "WarpUtils";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);
}
