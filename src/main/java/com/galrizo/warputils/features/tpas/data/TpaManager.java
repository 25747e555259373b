package com.galrizo.warputils.features.tpas.data;

import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;
import com.galrizo.warputils.common.language.MessageManager;
import com.galrizo.warputils.common.utils.EventBus;
import com.galrizo.warputils.common.utils.PlayerHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.NotNull;

/**
 * Pending requests keyed by sender UUID, so each player has at most one outgoing request while a
 * receiver may have many.
 */
public class TpaManager {
    private TpaManager() { throw new UnsupportedOperationException("Utility class"); }

    private static final Map<UUID, Tpa> tpas = new HashMap<>();

    public static void register() {
        EventBus.registerTickEvents(TpaManager::onTick);
    }

    private static void onTick(@NotNull MinecraftServer server) {
        if (tpas.isEmpty()) return;

        // Expired requests are dropped before the rest count down, so a request reaching 0 is
        // removed on the following tick: with a duration of 3 it is removed on the fourth tick.
        tpas.entrySet().removeIf(entry -> isExpired(entry, server));
        tpas.values().forEach(Tpa::onTick);
    }
    /**
     * The expiry notice goes to the sender (the key), and the entry is removed whether or not they
     * are online.
     */
    private static boolean isExpired(Map.Entry<UUID, Tpa> entry, MinecraftServer server) {
        if (entry.getValue().isActive()) return false;

        ServerPlayerWrapper player = PlayerHelper.getPlayer(server, entry.getKey());
        if (player == null) return true;

        MessageManager.sendMessage(player, "feature.tpa.expired", MessageManager.ForcedTarget.Chat);

        return true;
    }

    /**
     * Adds a new Tpa to the list, replacing any existing Tpa from the same sender.
     * @param sender The sender of the Tpa
     * @param receiver The receiver of the Tpa
     * @return The previous Tpa from the same sender, or null if there was none
     */
    public static Tpa addTpa(UUID sender, @NotNull ServerPlayerWrapper receiver) {
        return tpas.put(sender, new Tpa(receiver));
    }

    /**
     * Removes a Tpa from the list.
     * @param sender The sender of the Tpa
     * @return The Tpa that was removed, or null if there was none
     */
    public static Tpa removeTpa(UUID sender) {
        return tpas.remove(sender);
    }

    /**
     * Resets the Tpa list.
     */
    public static void reset() {
        tpas.clear();
    }

    /**
     * Gets all Tpas received by a player.
     * @param receiver The player to get Tpas for.
     * @return An array of Tpas with the player as the receiver.
     */
    public static Tpa[] receivedBy(UUID receiver) {
        return tpas.values().stream()
            .filter(tpa -> tpa.uuid.equals(receiver))
            .toArray(Tpa[]::new);
    }

    /**
     * Gets the Tpa sent by a player.
     * @param uuid The player to get the Tpa for.
     * @return The Tpa sent by the player, or null if there was none.
     */
    public static Tpa sentBy(UUID uuid) {
        return tpas.get(uuid);
    }

    /**
     * Gets the sender of the tpa
     * @param tpa the tpa to get the sender for
     * @return the UUID of the player that sent the tpa, or null if it wasn't found.
     */
    public static UUID getSender(Tpa tpa) {
        // Tpa does not override equals, so this matches the same instance only, found by a linear
        // scan.
        return tpas.entrySet().stream()
            .filter(entry -> entry.getValue().equals(tpa))
            .map(Map.Entry::getKey)
            .findFirst()
            .orElse(null);
    }

    /**
     * Gets all the players that have sent tpa's to the given receiver
     * @param receiver the player to get the senders for
     * @return A Set of {@link UUID}s of players that have sent tpas to the given receiver
     */
    public static Set<UUID> getSenders(UUID receiver) {
        // Returns a new set, so callers may remove requests while iterating it.
        return tpas.entrySet().stream()
            .filter(entry -> entry.getValue().uuid.equals(receiver))
            .map(Map.Entry::getKey)
            .collect(Collectors.toCollection(HashSet::new));
    }
}
