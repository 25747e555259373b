// Stand-in for Minecraft 1.21.11 (Mojang names): same names as the real API, for the members this mod calls.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionLevel;
import net.minecraft.server.permissions.PermissionSet;

/** player is null for the server console. */
public class CommandSourceStack implements SharedSuggestionProvider {
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final PermissionLevel permissionLevel;

    public CommandSourceStack(MinecraftServer server, ServerPlayer player, PermissionLevel permissionLevel) {
        this.server = server;
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public PermissionSet permissions() { return PermissionSet.forLevel(permissionLevel); }

    public boolean isPlayer() { return player != null; }

    public ServerPlayer getPlayer() { return player; }

    public MinecraftServer getServer() { return server; }

    /**
     * allowLogging is ignored and the message reaches only this source, unlike Minecraft, which
     * also echoes it to other operators and the log when it is true.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) { send(message.get()); }

    public void sendFailure(Component message) { send(message); }

    private void send(Component message) {
        if (player != null) player.sendSystemMessage(message);
        else server.log("[server] " + MinecraftServer.render(message));
    }
}
