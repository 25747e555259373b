/*
 * Tracks per-player cooldowns in one static map from player UUID to that player's Cooldowns,
 * passing the current time from the player's world into each query. The map is saved and restored
 * through toNbt and fromNbt and emptied by reset; players are never removed one by one, only
 * expired entries inside each Cooldowns.
 */
package com.galrizo.warputils.utils.cooldowns;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class CooldownManager
{
    private CooldownManager() {}
    private static final Map<UUID, Cooldowns> cooldowns = new HashMap<>();

    public static void startCooldown(@NotNull class_3222 playerSource, @NotNull CooldownType cooldownType)
    {
        // The player's entry is created on first use, so only players who have started a cooldown
        // since the last reset or load occupy the map.
        cooldowns.computeIfAbsent(playerSource.method_5667(), uuid -> new Cooldowns()).startCooldown(cooldownType, playerSource.method_51469().method_8510());
    }

    public static boolean onCooldown(@NotNull class_3222 playerSource, @NotNull CooldownType cooldownType)
    {
        var cooldowns = CooldownManager.cooldowns.get(playerSource.method_5667());
        // A player with no entry is treated as free: false here and 0 remaining in getCooldown.
        if (cooldowns == null)
        {
            return false;
        }

        return cooldowns.onCooldown(cooldownType, playerSource.method_51469().method_8510());
    }

    public static int getCooldown(@NotNull class_3222 playerSource, @NotNull CooldownType cooldownType)
    {
        var cooldowns = CooldownManager.cooldowns.get(playerSource.method_5667());
        if (cooldowns == null)
        {
            return 0;
        }

        return cooldowns.getCooldown(cooldownType, playerSource.method_51469().method_8510());
    }

    public static void reset()
    {
        cooldowns.clear();
    }

    @NotNull
    public static class_2487 toNbt()
    {
        class_2487 nbt = new class_2487();
        // Each player becomes one nested compound stored under the UUID's string form, which
        // fromNbt parses back.
        cooldowns.forEach((key, value) -> nbt.method_10566(key.toString(), value.toNbt()));
        return nbt;
    }

    public static void fromNbt(@NotNull class_2487 nbt)
    {
        // Loaded entries are added over what the map already holds: matching UUIDs are replaced
        // and others kept, so call reset first for an exact restore; a key that is not a UUID
        // string makes UUID.fromString throw.
        for (String key : nbt.method_10541())
        {
            cooldowns.put(UUID.fromString(key), Cooldowns.fromNbt(nbt.method_10562(key)));
        }
    }
}
