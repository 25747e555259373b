/*
 * Each constant reads its length from its feature config through a supplier. Cooldowns adds this
 * length to the current time to get an end time.
 */
package com.galrizo.warputils.common.utils.timer.cooldown;

import com.galrizo.warputils.features.back.config.BackConfig;
import com.galrizo.warputils.features.homes.HomesConfig;
import com.galrizo.warputils.features.tpas.TpaConfig;
import com.galrizo.warputils.features.tpr.TprConfig;
import com.galrizo.warputils.features.warps.WarpConfig;

import java.util.function.Supplier;

public enum CooldownType {
    Home(HomesConfig::getCooldown),
    Tpa(TpaConfig::getCooldown),
    Tpr(TprConfig::getCooldown),
    Warp(WarpConfig::getCooldown),
    Back(BackConfig::getCooldown);

    private final Supplier<Integer> cooldown;

    CooldownType(Supplier<Integer> cooldown) {
        this.cooldown = cooldown;
    }

    /**
     * The config is read again on every call, so a changed value affects the next start and the
     * clamping in Cooldowns.
     */
    public int get() {
        return cooldown.get();
    }
}
