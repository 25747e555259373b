/*
 * Records when each player was last hit and reports whether the configured fight cooldown is still
 * running. register() adds a DamageReceivedCallback listener that stores, per UUID, the current
 * method_37908().method_8510() value. onCooldown compares that value with the current one and
 * messages the player while the gap is below the cooldown. Without register() no entries exist, so
 * onCooldown always returns false.
 */
package com.galrizo.warputils.utils.fightCooldown;

import com.galrizo.warputils.general.FightCooldownConfig;
import com.galrizo.warputils.utils.FeedbackManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class FightCooldownManager {
    private FightCooldownManager() {}

    // Mapping between Player UUIDs and last combat
    private static final Map<UUID, Long> timestamps = new HashMap<UUID, Long>();

    public static boolean onCooldown(@NotNull class_3222 playerSource) {
        int cooldown = FightCooldownConfig.getCooldown();
        if (cooldown <= 0) {
            return false;
        }
        // A player with no entry has not been in a fight.
        if (!timestamps.containsKey(playerSource.method_5667())) {
            return false;
        }
        long time = playerSource.method_37908().method_8510();
        long timestamp = timestamps.get(playerSource.method_5667());

        // Example: cooldown 100, stored 1000, now 1035 gives 35 < 100, so true, and the message
        // shows ceil(65 / 20) = 4.
        boolean result = (time - timestamp) < cooldown;
        if (result) {
            FeedbackManager.sendPlayerFeedback(
                    playerSource,
                    class_2561.method_43470("You are still in a fight (").method_10852(
                            class_2561.method_43470(
                                    String.valueOf((int) Math.ceil(((double) (cooldown - (time - timestamp))) / 20))
                            ).method_27692(class_124.field_1063)
                    ).method_27693("s).").method_27692(class_124.field_1080)
            );
        }
        return result;
    }

    public static void register() {
        DamageReceivedCallback.EVENT.register((player, source) -> {
            // A null from method_5529 fails instanceof, so such hits record nothing.
            if (FightCooldownConfig.getCooldown() <= 0 || !(source.method_5529() instanceof class_1297)) {
                return class_1269.field_5811;
            }
            if (FightCooldownConfig.onlyPvP() && !(source.method_5529() instanceof class_1657))  {
                return class_1269.field_5811;
            }
            // put replaces any older entry, so the cooldown restarts from the latest qualifying
            // hit.
            timestamps.put(player.method_5667(), player.method_37908().method_8510());
            // Returning field_5811 lets later listeners run for the same hit.
            return class_1269.field_5811;
        });
    }
}
