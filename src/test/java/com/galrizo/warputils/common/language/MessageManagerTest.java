/*
 * Checks how MessageManager turns a key and arguments into a chat Component: the text is split
 * into parts, arguments and fixed text get different colours, a message without arguments stays a
 * single part, and an unknown key comes back as the key itself.
 */
package com.galrizo.warputils.common.language;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class MessageManagerTest {
    @Test
    void messagesAreFormattedSplitAndColoured() {
        // initialize has to run before getMessage can find any translation.
        MessageManager.initialize();
        UUID uuid = UUID.randomUUID();

        Component renamed = MessageManager.getMessage(uuid, "feature.homes.renamed", "old", "new");
        // The root component carries only the first fixed segment; the rest follow as siblings.
        assertEquals("Home ", renamed.text());
        assertEquals(ChatFormatting.GOLD, renamed.getStyle().getColor());
        List<Component> parts = renamed.getSiblings();
        assertEquals(List.of("old", " was renamed to ", "new", "."), parts.stream().map(Component::text).toList());
        // Arguments are yellow and the fixed text around them gold, so the colours alternate with
        // the segments.
        assertEquals(List.of(ChatFormatting.YELLOW, ChatFormatting.GOLD, ChatFormatting.YELLOW, ChatFormatting.GOLD),
                parts.stream().map(part -> part.getStyle().getColor()).toList());

        Component empty = MessageManager.getMessage(uuid, "feature.homes.empty");
        // A message without placeholders is one red component with no siblings.
        assertEquals("You are homeless.", empty.getString());
        assertEquals(ChatFormatting.RED, empty.getStyle().getColor());
        assertTrue(empty.getSiblings().isEmpty());

        // An unknown key is returned as its own text, and the extra argument "x" does not appear.
        assertEquals("feature.homes.no_such_key", MessageManager.getMessage(uuid, "feature.homes.no_such_key", "x").getString());
    }
}
