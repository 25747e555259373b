/*
 * Gives access to a configuration as a map of string keys to values.
 */
package com.galrizo.warputils.common.abstraction.config.fileManagement;

import java.util.Map;

public interface ConfigFileManager {
    Map<String, Object> getConfig();
}
