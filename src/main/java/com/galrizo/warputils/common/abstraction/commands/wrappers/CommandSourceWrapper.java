/*
 * Narrows a command source stack to the checks and actions the mod's commands use: permission
 * level, player access, feedback and the server.
 */
package com.galrizo.warputils.common.abstraction.commands.wrappers;

import com.galrizo.warputils.common.abstraction.objects.ServerPlayerWrapper;

import java.util.function.Supplier;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.permissions.Permission;
import net.minecraft.server.permissions.PermissionLevel;

public class CommandSourceWrapper {

    private final CommandSourceStack source;

    public CommandSourceWrapper(CommandSourceStack source) {
        this.source = source;
    }

    public boolean hasPermissionLevel(int permissionLevel) {
        // The numeric level is turned into a PermissionLevel via byId and checked as a
        // command-level permission.
        return source.permissions().hasPermission(new Permission.HasCommandLevel(PermissionLevel.byId(permissionLevel)));
    }

    public boolean isPlayer() {
        return source.isPlayer();
    }

    public ServerPlayerWrapper getPlayer() {
        // The source's getPlayer gives null for sources that are not players, so isPlayer should
        // be checked first.
        return new ServerPlayerWrapper(source.getPlayer());
    }

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        source.sendSuccess(message, allowLogging);
    }

    public MinecraftServer getServer() {
        return source.getServer();
    }
}
