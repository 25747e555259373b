// Stand-in for Minecraft 1.21.11 (Mojang names): same names as the real API, for the members this mod calls.
package net.minecraft.util.datafix;

public enum DataFixTypes {
    LEVEL
}
