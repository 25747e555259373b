// Stand-in for Minecraft 1.21.11 (Mojang names): same names as the real API, for the members this mod calls.
package net.minecraft.server.permissions;

public enum PermissionLevel {
    ALL, MODERATORS, GAMEMASTERS, ADMINS, OWNERS;

    public int id() { return ordinal(); }

    public static PermissionLevel byId(int id) { return values()[Math.clamp(id, 0, 4)]; }
}
