// Stand-in for Minecraft 1.21.11 (Mojang names): same names as the real API, for the members this mod calls.
package net.minecraft.server.permissions;

@FunctionalInterface
public interface PermissionSet {
    boolean hasPermission(Permission permission);

    static PermissionSet forLevel(PermissionLevel level) {
        return permission -> permission instanceof Permission.HasCommandLevel(PermissionLevel needed) && level.id() >= needed.id();
    }
}
