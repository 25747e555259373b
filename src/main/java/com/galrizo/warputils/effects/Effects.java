package com.galrizo.warputils.effects;

import com.galrizo.warputils.effects.config.EffectCommands;
import com.galrizo.warputils.effects.teleportEffects.EffectHandler;

public class Effects {

    private Effects(){}


    /**
     * Registers effect commands, then the teleport effect handler.
     */
    public static void register(){
        EffectCommands.register();
        EffectHandler.register();
    }

}
