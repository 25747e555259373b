/*
 * Sets up the back feature by registering its command.
 */
package com.galrizo.warputils.features.back;

import com.galrizo.warputils.features.back.commands.BackCommand;

public class Back {

    private Back() {

    }

    public static void register() {
        BackCommand.register();
    }

}
