// Stand-in for Minecraft 1.21.11 (Mojang names): same names as the real API, for the members this mod calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting color, ClickEvent clickEvent) {
    public static final Style EMPTY = new Style(null, null);

    public Style withClickEvent(ClickEvent event) { return new Style(color, event); }

    public Style applyFormat(ChatFormatting format) { return new Style(format, clickEvent); }

    public ChatFormatting getColor() { return color; }

    public ClickEvent getClickEvent() { return clickEvent; }
}
