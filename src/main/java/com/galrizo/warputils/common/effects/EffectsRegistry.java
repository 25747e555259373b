/*
 * Registers EffectCommands and then EffectHandler; its private constructor allows no instances.
 */
package com.galrizo.warputils.common.effects;

import com.galrizo.warputils.common.effects.config.EffectCommands;

public class EffectsRegistry {

    private EffectsRegistry(){}


    public static void register(){
        EffectCommands.register();
        EffectHandler.register();
    }

}
