/*
 * Keeps cooldowns per player UUID, each a Cooldowns holding end times per CooldownType measured
 * against player.getTime(). onCooldown checks and reports the remaining time to the player.
 * getCooldown only returns it. DataSaver calls reset, toNbt and fromNbt, so the map survives
 * server restarts.
 */
package com.galrizo.warputils.common.utils.timer.cooldown;

import com.galrizo.warputils.common.abstraction.config.nbt.NbtCompound;
import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.common.language.MessageManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CooldownManager {
    private CooldownManager() {
        throw new UnsupportedOperationException("Utility class");
    }

    private static final Map<UUID, Cooldowns> cooldowns = new HashMap<>();

    public static void startCooldown(CooldownType cooldownType, ServerPlayerWrapper player) {
        // Creates the player's entry on first use. Starting again overwrites any running cooldown
        // of that type.
        cooldowns.computeIfAbsent(player.getUUID(), uuid -> new Cooldowns())
                .startCooldown(cooldownType, player.getTime());
    }

    public static boolean onCooldown(CooldownType cooldownType, ServerPlayerWrapper player) {
        Cooldowns cooldowns = CooldownManager.cooldowns.get(player.getUUID());
        // A player with no entry is never on cooldown.
        if (cooldowns == null) {
            return false;
        }
        int cooldown = cooldowns.getCooldown(cooldownType, player.getTime());
        boolean onCooldown = cooldown > 0;
        if (onCooldown) {
            // Remaining time is divided by 20 and rounded up, so 21 gives 1.05, which shows as 2,
            // and 20 shows as 1.
            MessageManager.sendMessage(player, "common.cooldowns.active", MessageManager.ForcedTarget.None,
                    (int) Math.ceil(cooldown / 20.0));
        }
        return onCooldown;
    }

    /**
     * Same lookup as onCooldown but sends no message. The parameter order is reversed.
     */
    public static int getCooldown(ServerPlayerWrapper player, CooldownType cooldownType) {
        Cooldowns cooldowns = CooldownManager.cooldowns.get(player.getUUID());
        if (cooldowns == null) {
            return 0;
        }
        return cooldowns.getCooldown(cooldownType, player.getTime());
    }

    public static void reset() {
        cooldowns.clear();
    }

    public static NbtCompound toNbt() {
        NbtCompound nbt = new NbtCompound();
        if (cooldowns.isEmpty()) {
            return nbt;
        }
        // Each player's section is keyed by the UUID string, which fromNbt parses back.
        cooldowns.forEach((key, value) -> nbt.putCompound(key.toString(), value.toNbt()));
        return nbt;
    }

    public static void fromNbt(NbtCompound nbt) {
        for (String key : nbt.getKeys()) {
            // An entry that is not a compound loads as an empty Cooldowns. UUID.fromString throws
            // on a key that is not a UUID.
            Cooldowns cooldown = Cooldowns.fromNbt(nbt.getCompound(key).orElseGet(NbtCompound::new));
            // Entries are added without clearing first. DataSaver resets before loading.
            cooldowns.put(UUID.fromString(key), cooldown);
        }
    }
}
