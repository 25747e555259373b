/*
 * Wires up the tpa feature from a single entry point by calling register on the five tpa command
 * classes and then on TpaManager.
 */
package com.galrizo.warputils.features.tpas;

import com.galrizo.warputils.features.tpas.commands.TpaCommand;
import com.galrizo.warputils.features.tpas.commands.TpaacceptCommand;
import com.galrizo.warputils.features.tpas.commands.TpacancelCommand;
import com.galrizo.warputils.features.tpas.commands.TpadenyCommand;
import com.galrizo.warputils.features.tpas.commands.TpasCommand;
import com.galrizo.warputils.features.tpas.data.TpaManager;

public class TpaRegistry {
    private TpaRegistry() {
        throw new UnsupportedOperationException("Utility class");
    }

    /**
     * Registers every tpa-related command with the EventBus, then the tick handler that expires
     * requests.
     */
    public static void register() {
        TpaCommand.register();
        TpaacceptCommand.register();
        TpacancelCommand.register();
        TpadenyCommand.register();

        TpasCommand.register();
        TpaManager.register();
    }
}
