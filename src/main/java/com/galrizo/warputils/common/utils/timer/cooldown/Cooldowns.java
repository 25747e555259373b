/*
 * Holds one player's absolute cooldown end times per type. getCooldown computes the remaining
 * time, drops expired entries as it reads them, and shortens end times that exceed the current
 * configured length. Entries are saved by enum name as longs.
 */
package com.galrizo.warputils.common.utils.timer.cooldown;

import com.galrizo.warputils.common.abstraction.config.nbt.IDataCompound;
import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

class Cooldowns {
    private final Map<CooldownType, Long> timestamps = new HashMap<>();

    public void startCooldown(@NotNull CooldownType cooldownType, long currentTime) {
        // Stores the end time, not the start. With time 1000 and cooldown 200, it stores 1200.
        timestamps.put(cooldownType, currentTime + cooldownType.get());
    }

    public boolean onCooldown(@NotNull CooldownType cooldownType, long currentTime) {
        return getCooldown(cooldownType, currentTime) > 0;
    }

    public int getCooldown(@NotNull CooldownType cooldownType, long currentTime) {
        Long cooldownEndTime = timestamps.get(cooldownType);
        if (cooldownEndTime == null || cooldownEndTime <= currentTime) {
            // Absent or expired entries are removed here, so stale timestamps disappear only when
            // read.
            timestamps.remove(cooldownType);
            return 0;
        } else {
            // Clamp remaining time if the configured cooldown was lowered
            long targetEndTime = cooldownType.get() + currentTime;
            // Example: the end is 1200, now is 1100, and the config is lowered to 50. The target
            // is 1150, so 1150 is stored and 50 returned.
            if (cooldownEndTime > targetEndTime) {
                timestamps.put(cooldownType, targetEndTime);
                return cooldownType.get();
            } else {
                // The end is at most the current config length ahead, so the difference fits an
                // int.
                return (int) (cooldownEndTime - currentTime);
            }
        }
    }

    public IDataCompound toNbt() {
        NbtCompound nbt = new NbtCompound();
        // CooldownType does not override toString, so the key is the constant name, which valueOf
        // turns back into the enum in fromNbt.
        timestamps.forEach((cooldownType, value) -> nbt.putLong(cooldownType.toString(), value));
        return nbt;
    }

    public static Cooldowns fromNbt(NbtCompound nbt) {
        Cooldowns cooldowns = new Cooldowns();
        for (String cooldownType : nbt.getKeys()) {
            // An unknown type name makes valueOf throw. A missing long becomes 0, which reads as
            // expired.
            cooldowns.timestamps.put(CooldownType.valueOf(cooldownType), nbt.getLong(cooldownType).orElse(0L));
        }
        return cooldowns;
    }
}
