/*
 * Tracks home, warp, tpa and back cooldowns per player UUID in a lazily created shared instance.
 * Each start, get and is-active call finds or creates the player's Cooldowns and passes in the
 * time read through method_51469().method_8510(), so all stored end times share that clock.
 * updateCooldowns pushes a caller-supplied time through all four kinds, while toNbt and fromNbt
 * save and replace the whole map.
 */
package com.galrizo.warputils.features.timer;

import com.galrizo.warputils.common.ServerStateManager;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class CooldownManager {
    private static CooldownManager instance = null;
    private CooldownManager() {
    }

    public static CooldownManager getInstance() {
        if (instance == null) {
            instance = new CooldownManager();
        }
        return instance;
    }

    public static void newInstance() {
        // Clears every player's cooldowns by replacing the shared instance.
        instance = new CooldownManager();
    }
    /**
     * Entries are never removed; any player who touches a cooldown keeps one Cooldowns holding all
     * four end times.
     */
    private final HashMap<UUID,Cooldowns> cooldowns = new HashMap<>();

    public void startHomeCooldown(class_3222 playerSource) {
        // Overwrites any running home cooldown rather than adding to it.
        cooldowns.computeIfAbsent(playerSource.method_5667(), (uuid) -> new Cooldowns()).startHomeCooldown(playerSource.method_51469().method_8510());
        ServerStateManager.getServerState(playerSource.method_5682());
    }

    public long getHomeCooldown(class_3222 playerSource) {
        // A query for a player with no record creates one with all end times at zero, so this
        // yields 0 and the new entry is later saved by toNbt.
        return cooldowns.computeIfAbsent(playerSource.method_5667(), (uuid) -> new Cooldowns()).getHomeCooldown(playerSource.method_51469().method_8510());
    }

    public boolean isHomeCooldownActive(class_3222 playerSource) {
        // True only while the stored end is strictly after the current time.
        return cooldowns.computeIfAbsent(playerSource.method_5667(), (uuid) -> new Cooldowns()).isHomeCooldownActive(playerSource.method_51469().method_8510());
    }

    public void updateHomeCooldowns(long currentTime) {
        // currentTime should be on the same clock as the world time the start methods use; each
        // entry's home end is lowered to at most currentTime plus the configured length.
        cooldowns.forEach((uuid, cooldown) -> cooldown.updateHomeCooldown(currentTime));
    }

    public void startWarpCooldown(class_3222 playerSource) {
        cooldowns.computeIfAbsent(playerSource.method_5667(), (uuid) -> new Cooldowns()).startWarpCooldown(playerSource.method_51469().method_8510());
        ServerStateManager.getServerState(playerSource.method_5682());
    }

    public long getWarpCooldown(class_3222 playerSource) {
        return cooldowns.computeIfAbsent(playerSource.method_5667(), (uuid) -> new Cooldowns()).getWarpCooldown(playerSource.method_51469().method_8510());
    }

    public boolean isWarpCooldownActive(class_3222 playerSource) {
        return cooldowns.computeIfAbsent(playerSource.method_5667(), (uuid) -> new Cooldowns()).isWarpCooldownActive(playerSource.method_51469().method_8510());
    }

    public void updateWarpCooldowns(long currentTime) {
        cooldowns.forEach((uuid, cooldown) -> cooldown.updateWarpCooldown(currentTime));
    }

    public void startTpaCooldown(class_3222 playerSource) {
        cooldowns.computeIfAbsent(playerSource.method_5667(), (uuid) -> new Cooldowns()).startTpaCooldown(playerSource.method_51469().method_8510());
        ServerStateManager.getServerState(playerSource.method_5682());
    }

    public long getTpaCooldown(class_3222 playerSource) {
        // Unlike the home and warp getters, the tpa getter in Cooldowns also trims the stored end
        // to the configured length before reporting, so this read can change state.
        return cooldowns.computeIfAbsent(playerSource.method_5667(), (uuid) -> new Cooldowns()).getTpaCooldown(playerSource.method_51469().method_8510());
    }

    public boolean isTpaCooldownActive(class_3222 playerSource) {
        return cooldowns.computeIfAbsent(playerSource.method_5667(), (uuid) -> new Cooldowns()).isTpaCooldownActive(playerSource.method_51469().method_8510());
    }

    public void updateTpaCooldowns(long currentTime) {
        cooldowns.forEach((uuid, cooldown) -> cooldown.updateTpaCooldown(currentTime));
    }

    public void startBackCooldown(class_3222 playerSource) {
        cooldowns.computeIfAbsent(playerSource.method_5667(), (uuid) -> new Cooldowns()).startBackCooldown(playerSource.method_51469().method_8510());
        ServerStateManager.getServerState(playerSource.method_5682());
    }

    public long getBackCooldown(class_3222 playerSource) {
        // Also trims the stored back end before reporting, like the tpa getter.
        return cooldowns.computeIfAbsent(playerSource.method_5667(), (uuid) -> new Cooldowns()).getBackCooldown(playerSource.method_51469().method_8510());
    }

    public boolean isBackCooldownActive(class_3222 playerSource) {
        return cooldowns.computeIfAbsent(playerSource.method_5667(), (uuid) -> new Cooldowns()).isBackCooldownActive(playerSource.method_51469().method_8510());
    }

    public void updateBackCooldowns(long currentTime) {
        cooldowns.forEach((uuid, cooldown) -> cooldown.updateBackCooldown(currentTime));
    }

    /**
     * Order does not matter here, because each kind keeps its own end time.
     */
    public void updateCooldowns(long currentTime) {
        updateHomeCooldowns(currentTime);
        updateTpaCooldowns(currentTime);
        updateWarpCooldowns(currentTime);
        updateBackCooldowns(currentTime);
    }

    @NotNull
    public static class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        // Each player's Cooldowns compound is stored directly, whereas the DAOs unwrap theirs with
        // getTag.
        getInstance().cooldowns.forEach((uuid, playerData) -> nbt.method_10566(uuid.toString(), playerData.toNbt()));
        return nbt;
    }

    public static void fromNbt(@NotNull class_2487 nbt) {
        var cooldownManager = new CooldownManager();
        nbt.method_10541().forEach(key -> cooldownManager.cooldowns.put(UUID.fromString(key), Cooldowns.fromNbt(nbt.method_10562(key))));
        // Replaced after the loop, so a key UUID.fromString rejects throws and keeps the old
        // cooldowns.
        instance = cooldownManager;
    }

}
