// Stand-in for Minecraft 1.21.11 (Mojang names): same names as the real API, for the members this mod calls.
package net.minecraft.network.chat;

import java.util.List;
import java.util.Map;

public interface Component {
    /** The game's own English texts of the vanilla keys this mod sends. */
    Map<String, String> VANILLA = Map.of(
            "commands.gamerule.query", "Gamerule %s is currently set to: %s",
            "commands.gamerule.set", "Gamerule %s is now set to: %s");

    static MutableComponent literal(String text) { return new MutableComponent(text); }

    static MutableComponent translatable(String key, Object... args) {
        Object[] plain = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            plain[i] = args[i] instanceof Component c ? c.getString() : args[i];
        }
        return new MutableComponent(String.format(VANILLA.getOrDefault(key, key), plain));
    }

    /** This part's own text, without its siblings. */
    String text();

    Style getStyle();

    List<Component> getSiblings();

    default String getString() {
        StringBuilder out = new StringBuilder(text());
        getSiblings().forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }
}
