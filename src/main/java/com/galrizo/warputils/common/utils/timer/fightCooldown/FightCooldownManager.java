/*
 * Keeps one fight timestamp per player UUID, overwritten by startCooldown whenever a qualifying
 * damage event hits them, and blocks teleport commands until the configured cooldown has passed
 * since that timestamp. Entries are never removed; an old timestamp simply stops counting once the
 * elapsed time reaches the cooldown.
 */
package com.galrizo.warputils.common.utils.timer.fightCooldown;

import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.common.language.MessageManager;
import com.galrizo.warputils.common.utils.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;

public class FightCooldownManager {

    private FightCooldownManager() {
        throw new UnsupportedOperationException("Utility class");
    }

    private static final Map<UUID, Long> timestamps = new HashMap<>();

    public static boolean onCooldown(@NotNull ServerPlayerWrapper player) {
        int cooldown = FightCooldownConfig.getCooldown();
        // A cooldown of 0 skips the check without clearing stored timestamps, so raising it again
        // makes earlier hits count.
        if (cooldown <= 0) {
            return false;
        }

        // A player with no stored fight is not in one.
        Long start = timestamps.get(player.getUUID());
        if (start == null) {
            return false;
        }
        // Example: cooldown 60, hit at time 100, check at 130 gives elapsed 30, so the player is
        // blocked and told ceil(30 / 20) = 2 seconds remain; at 160 the elapsed 60 lets them
        // through.
        long time = player.getTime() - start;

        if (time >= cooldown) {
            return false;
        }

        MessageManager.sendMessage(player, "common.fight_cooldown.active", MessageManager.ForcedTarget.None, (int) Math.ceil((cooldown - time) / 20.0));
        return true;
    }

    /**
     * A hit from an entity starts the cooldown; with onlyPvP only a hit from a player does, and a
     * cooldown of 0 turns it off.
     */
    public static void register() {
        EventBus.registerDamageEvents((player, source) -> {
            if (FightCooldownConfig.getCooldown() <= 0 || source.getEntity() == null) {
                return;
            }
            if (FightCooldownConfig.onlyPvP() && !(source.getEntity() instanceof Player)) {
                return;
            }
            startCooldown(player);
        });
    }

    public static void startCooldown(@NotNull ServerPlayerWrapper player) {
        timestamps.put(player.getUUID(), player.getTime());
    }
}
