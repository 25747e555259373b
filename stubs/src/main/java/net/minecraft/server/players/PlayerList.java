// Stand-in for Minecraft 1.21.11 (Mojang names): same names as the real API, for the members this mod calls.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionLevel;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<String> ops;

    public PlayerList(Set<String> ops) { this.ops = ops; }

    public List<ServerPlayer> getPlayers() { return players; }

    public ServerPlayer getPlayer(UUID uuid) {
        return players.stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    public ServerPlayer getPlayerByName(String name) {
        return players.stream().filter(p -> p.getName().getString().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public void placeNewPlayer(ServerPlayer player) { players.add(player); }

    public void op(String name) { ops.add(name.toLowerCase()); }

    public Set<String> getOps() { return ops; }

    /**
     * Every op gets OWNERS here; the game gives each op the level stored in its ops entry.
     */
    public PermissionLevel getPermissionLevel(ServerPlayer player) {
        return ops.contains(player.getName().getString().toLowerCase()) ? PermissionLevel.OWNERS : PermissionLevel.ALL;
    }
}
