/*
 * Stores four absolute end times for one player, one per feature, each set to the current time
 * plus that feature's configured cooldown. Remaining time is end minus now, floored at 0. The
 * update methods lower any end that lies beyond now plus the current configured length, and toNbt
 * and fromNbt carry the four longs under fixed keys.
 */
package com.galrizo.warputils.features.timer;

import com.galrizo.warputils.features.back.config.BackConfig;
import com.galrizo.warputils.features.homes.HomesConfig;
import com.galrizo.warputils.features.tpas.TpasConfig;
import com.galrizo.warputils.features.warps.WarpsConfig;

import net.minecraft.class_2487;

import org.jetbrains.annotations.NotNull;

class Cooldowns {
    // Home cooldowns
    private long homeCooldownEnd = 0;
    /**
     * fromNbt reads back with these same constants, so renaming one stops values saved under the
     * old key being found.
     */
    private static final String HOME_COOLDOWN_KEY = "home_cooldown_end";

    public void startHomeCooldown(long currentTime) {
        // Example: configured cooldown 100 at time 1000 sets the end to 1100.
        this.homeCooldownEnd = HomesConfig.getCooldown() + currentTime;
    }

    public long getHomeCooldown(long currentTime) {
        long cooldown = this.homeCooldownEnd - currentTime;
        // Example: end 1100 at time 1050 gives 50; at time 1200 the raw -100 is floored to 0.
        return cooldown > 0 ? cooldown : 0;
    }

    public void updateHomeCooldown(long currentTime) {
        var configuredCooldownEnd = HomesConfig.getCooldown() + currentTime;
        // Example: end 1100, time 1050, configured cooldown lowered to 20: the bound 1070 is below
        // 1100, so the end becomes 1070; a raised cooldown never lengthens a running one.
        if (homeCooldownEnd > configuredCooldownEnd) {
            homeCooldownEnd = configuredCooldownEnd;
        }
    }

    public boolean isHomeCooldownActive(long currentTime) {
        long cooldown = this.homeCooldownEnd - currentTime;
        // Active exactly when getHomeCooldown would return more than 0.
        return cooldown > 0;
    }

    // Warp cooldowns
    private long warpCooldownEnd = 0;
    private static final String WARP_COOLDOWN_KEY = "warp_cooldown_end";

    public void startWarpCooldown(long currentTime) {
        // Same scheme as home, using the warp configuration.
        this.warpCooldownEnd = WarpsConfig.getCooldown() + currentTime;
    }

    public long getWarpCooldown(long currentTime) {
        long cooldown = this.warpCooldownEnd - currentTime;
        return cooldown > 0 ? cooldown : 0;
    }

    public void updateWarpCooldown(long currentTime) {
        var configuredCooldownEnd =  WarpsConfig.getCooldown() + currentTime;
        if (warpCooldownEnd > configuredCooldownEnd) {
            warpCooldownEnd = configuredCooldownEnd;
        }
    }

    public boolean isWarpCooldownActive(long currentTime) {
        long cooldown = this.warpCooldownEnd - currentTime;
        return cooldown > 0;
    }

    // Tpa cooldowns
    private long tpaCooldownEnd = 0;
    private static final String TPA_COOLDOWN_KEY = "tpa_cooldown";

    public void startTpaCooldown(long currentTime) {
        this.tpaCooldownEnd = TpasConfig.getCooldown() + currentTime;
    }

    public long getTpaCooldown(long currentTime) {
        // Trims the end before reading, so a lowered tpa cooldown takes effect on this call even
        // without updateTpaCooldown.
        var configuredCooldownEnd = TpasConfig.getCooldown() + currentTime;
        if (tpaCooldownEnd > configuredCooldownEnd) {
            tpaCooldownEnd = configuredCooldownEnd;
        }
        long cooldown = this.tpaCooldownEnd - currentTime;
        return cooldown > 0 ? cooldown : 0;
    }

    // Update tpa cooldown
    public void updateTpaCooldown(long currentTime) {
        var configuredCooldownEnd = TpasConfig.getCooldown() + currentTime;
        if (tpaCooldownEnd > configuredCooldownEnd) {
            tpaCooldownEnd = configuredCooldownEnd;
        }
    }

    public boolean isTpaCooldownActive(long currentTime) {
        // Reads the stored end without trimming, so between updates it can report active after the
        // configured length has shrunk.
        long cooldown = this.tpaCooldownEnd - currentTime;
        return cooldown > 0;
    }

    // Back cooldowns
    private long backCooldownEnd = 0;
    private static final String BACK_COOLDOWN_KEY = "back_cooldown";

    public void startBackCooldown(long currentTime) {
        this.backCooldownEnd = BackConfig.getCooldown() + currentTime;
    }

    public long getBackCooldown(long currentTime) {
        // As with tpa, the stored back end is trimmed before computing what is left.
        var configuredCooldownEnd = BackConfig.getCooldown() + currentTime;
        if (backCooldownEnd > configuredCooldownEnd) {
            backCooldownEnd = configuredCooldownEnd;
        }
        long cooldown = this.backCooldownEnd - currentTime;
        return cooldown > 0 ? cooldown : 0;
    }

    public void updateBackCooldown(long currentTime) {
        var configuredCooldownEnd = BackConfig.getCooldown() + currentTime;
        if (backCooldownEnd > configuredCooldownEnd) {
            backCooldownEnd = configuredCooldownEnd;
        }
    }

    public boolean isBackCooldownActive(long currentTime) {
        long cooldown = this.backCooldownEnd - currentTime;
        return cooldown > 0;
    }

    @NotNull
    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        // Ends are absolute times, so after loading they are only meaningful against the same
        // clock they were set on.
        nbt.method_10544(HOME_COOLDOWN_KEY, homeCooldownEnd);
        nbt.method_10544(WARP_COOLDOWN_KEY, warpCooldownEnd);
        nbt.method_10544(TPA_COOLDOWN_KEY, tpaCooldownEnd);
        nbt.method_10544(BACK_COOLDOWN_KEY, backCooldownEnd);
        return nbt;
    }

    public static Cooldowns fromNbt(@NotNull class_2487 nbt) {
        // Starts from a fresh object so all four fields come from the compound.
        var cooldowns = new Cooldowns();
        cooldowns.homeCooldownEnd = nbt.method_10537(HOME_COOLDOWN_KEY);
        cooldowns.warpCooldownEnd = nbt.method_10537(WARP_COOLDOWN_KEY);
        cooldowns.tpaCooldownEnd = nbt.method_10537(TPA_COOLDOWN_KEY);
        cooldowns.backCooldownEnd = nbt.method_10537(BACK_COOLDOWN_KEY);
        return cooldowns;
    }

}
