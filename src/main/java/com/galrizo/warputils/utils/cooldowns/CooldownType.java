/*
 * Lists the features that have cooldowns, each reading its length from that feature's config
 * through a supplier, so get() returns the current configured value on every call. Constant names
 * are written as NBT keys by Cooldowns, so renaming one makes loading old entries throw.
 */
package com.galrizo.warputils.utils.cooldowns;

import com.galrizo.warputils.features.back.config.BackConfig;
import com.galrizo.warputils.features.homes.HomesConfig;
import com.galrizo.warputils.features.tpas.TpasConfig;
import com.galrizo.warputils.features.warps.WarpsConfig;

import java.util.function.Supplier;

public enum CooldownType
{
    Home(HomesConfig::getCooldown),
    Tpa(TpasConfig::getCooldown),
    Warp(WarpsConfig::getCooldown),
    Back(BackConfig::getCooldown);

    private final Supplier<Integer> cooldown;
    CooldownType(Supplier<Integer> cooldown)
    {
        this.cooldown = cooldown;
    }

    public int get()
    {
        return cooldown.get();
    }
}
