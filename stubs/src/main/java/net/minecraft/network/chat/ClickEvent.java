// Stand-in for Minecraft 1.21.11 (Mojang names): same names as the real API, for the members this mod calls.
package net.minecraft.network.chat;

public interface ClickEvent {
    record RunCommand(String command) implements ClickEvent {
        @Override
        public String toString() { return "run " + command; }
    }

    record SuggestCommand(String command) implements ClickEvent {
        @Override
        public String toString() { return "suggest " + command; }
    }
}
