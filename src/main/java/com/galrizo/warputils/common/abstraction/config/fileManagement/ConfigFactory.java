/*
 * Creates a ConfigFileManager from a validator function over the config's string-keyed map.
 */
package com.galrizo.warputils.common.abstraction.config.fileManagement;

import java.util.Map;
import java.util.function.Function;

public interface ConfigFactory {
    ConfigFileManager create(Function<Map<String, Object>, Boolean> validator);
}
