/*
 * Lists the features with teleport delays, each reading its length from that feature's config on
 * every get() call. The value is a tick count, since Delay decrements once per server tick; 0
 * teleports immediately.
 */
package com.galrizo.warputils.utils.delays;

import com.galrizo.warputils.features.back.config.BackConfig;
import com.galrizo.warputils.features.homes.HomesConfig;
import com.galrizo.warputils.features.tpas.TpasConfig;
import com.galrizo.warputils.features.warps.WarpsConfig;

import java.util.function.Supplier;

public enum DelayType
{
    Home(HomesConfig::getDelay),
    Tpa(TpasConfig::getDelay),
    Warp(WarpsConfig::getDelay),
    Back(BackConfig::getDelay);

    private final Supplier<Integer> delay;
    DelayType(Supplier<Integer> delay)
    {
        this.delay = delay;
    }

    public int get()
    {
        return delay.get();
    }
}
