/*
 * Stores one player's cooldown end times per type, as start time plus configured length, and
 * answers queries against a time the caller passes in. Queries also drop expired entries and pull
 * stored end times in when the configured length has fallen below what remains.
 */
package com.galrizo.warputils.utils.cooldowns;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2487;

import org.jetbrains.annotations.NotNull;

class Cooldowns
{
    private final Map<CooldownType, Long> cooldowns = new HashMap<>();

    public void startCooldown(@NotNull CooldownType cooldownType, long time)
    {
        cooldowns.put(cooldownType, time + cooldownType.get());
    }

    public boolean onCooldown(@NotNull CooldownType cooldownType, long time)
    {
        Long cooldownEndTime = cooldowns.get(cooldownType);

        if (cooldownEndTime == null || cooldownEndTime <= time)
        {
            cooldowns.remove(cooldownType);
            return false;
        }

        // Clamping to now plus the current length means lowering the config shortens running
        // cooldowns; since the stored end is later than now here, the result is true exactly when
        // the configured length is positive.
        long targetEndTime = cooldownType.get() + time;
        if (cooldownEndTime > targetEndTime)
        {
            cooldowns.put(cooldownType, targetEndTime);
        }

        return targetEndTime > time;
    }

    public int getCooldown(@NotNull CooldownType cooldownType, long time)
    {
        Long cooldownEndTime = cooldowns.get(cooldownType);

        if (cooldownEndTime == null || cooldownEndTime <= time)
        {
            cooldowns.remove(cooldownType);
            return 0;
        }

        // Example: started at 1000 with length 200, the end is 1200; at 1150 this returns 50, but
        // if the length is now 30 the end becomes 1180 and 30 is returned.
        long targetEndTime = cooldownType.get() + time;
        if (cooldownEndTime > targetEndTime)
        {
            cooldowns.put(cooldownType, targetEndTime);
            return cooldownType.get();
        }

        // Here the end is at most now plus the configured int length, so the difference never
        // exceeds that length.
        return (int)(cooldownEndTime - time);
    }

    @NotNull
    public class_2487 toNbt()
    {
        class_2487 nbt = new class_2487();
        cooldowns.forEach((cooldownType, value) -> nbt.method_10544(cooldownType.toString(), value));
        return nbt;
    }

    @NotNull
    public static Cooldowns fromNbt(@NotNull class_2487 nbt)
    {
        Cooldowns cooldowns = new Cooldowns();
        for (String cooldownType : nbt.method_10541())
        {
            // Keys are the enum names written by toNbt; CooldownType.valueOf throws on a name
            // matching no constant.
            cooldowns.cooldowns.put(CooldownType.valueOf(cooldownType), nbt.method_10537(cooldownType));
        }

        return cooldowns;
    }
}
