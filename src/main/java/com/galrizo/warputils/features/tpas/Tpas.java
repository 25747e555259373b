/*
 * Registers the five TPA commands by calling each command class's static register method in a
 * fixed order. The private constructor keeps the class from being instantiated.
 */
package com.galrizo.warputils.features.tpas;

import com.galrizo.warputils.features.tpas.commands.TpaCommand;
import com.galrizo.warputils.features.tpas.commands.TpaacceptCommand;
import com.galrizo.warputils.features.tpas.commands.TpacancelCommand;
import com.galrizo.warputils.features.tpas.commands.TpadenyCommand;
import com.galrizo.warputils.features.tpas.commands.TpasCommand;

public class Tpas {
    private Tpas() {
    }

    public static void register() {
        TpaCommand.register();
        TpacancelCommand.register();
        TpaacceptCommand.register();
        TpadenyCommand.register();
        TpasCommand.register();
    }
}
