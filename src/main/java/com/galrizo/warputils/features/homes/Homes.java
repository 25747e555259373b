/*
 * Registers the six home commands by calling each command class's static register method in turn.
 * The class holds no state, so calling register again calls every one of those methods again.
 */
package com.galrizo.warputils.features.homes;

import com.galrizo.warputils.features.homes.commands.DelhomeCommand;
import com.galrizo.warputils.features.homes.commands.HomeCommand;
import com.galrizo.warputils.features.homes.commands.HomesCommand;
import com.galrizo.warputils.features.homes.commands.RenamehomeCommand;
import com.galrizo.warputils.features.homes.commands.SetdefaulthomeCommand;
import com.galrizo.warputils.features.homes.commands.SethomeCommand;

public class Homes {
    public static void register() {
        HomeCommand.register();
        HomesCommand.register();
        DelhomeCommand.register();
        RenamehomeCommand.register();
        SetdefaulthomeCommand.register();
        SethomeCommand.register();
    }
}
