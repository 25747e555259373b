/*
 * Checks that an operator's /tplock stops a locked player's home, warp and accepted-tpa teleports,
 * and that a timed lock runs out. Each test builds a TestServer on a fresh temporary world and
 * drives it with scripted lines such as "join", "op", "move", "tick" and "<player> /command". It
 * then checks the tagged chat and action-bar lines that run returns, and the player positions. A
 * refused teleport is shown both by the lock message and by an unchanged coordinate after enough
 * ticks for the delay to pass.
 */
package com.galrizo.warputils.features.tplock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrizo.warputils.TestServer;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TplockTest {
    /**
     * Shared suffix of the refusal line; each check puts "[" and the player's name in front, so
     * the line must be addressed to the locked player.
     */
    private static final String LOCKED = " actionbar] An operator has locked your teleports.";

    @TempDir
    Path world;

    @Test
    void lockedPlayerGoesNowhereByHomeWarpOrTpa() {
        TestServer server = new TestServer(world);
        server.run("join Oli", "join Pat", "op Oli", "Oli /tplock Pat",
                "Pat /sethome h", "move Pat 50 64 50");

        assertTrue(server.run("Pat /home h").contains("[Pat" + LOCKED));
        assertTrue(server.run("Pat /warp Spawn").contains("[Pat" + LOCKED));
        server.run("Pat /tpa Oli");
        // The lock is checked when Oli accepts, but the refusal still goes to Pat, the one who
        // would move.
        assertTrue(server.run("Oli /tpaaccept Pat").contains("[Pat" + LOCKED));

        // Enough ticks for any queued delayed teleport to finish; x staying at 50 proves none of
        // the three attempts was queued.
        server.run("tick 61");
        assertEquals(50, server.player("Pat").getX());
    }

    @Test
    void timedLockEndsAndOnlyOperatorsCanLock() {
        TestServer server = new TestServer(world);
        server.run("join Quin", "join Rex", "op Quin", "Quin /sethome h", "Rex /sethome h",
                "move Quin 50 64 50", "move Rex 50 64 50", "Quin /tplock Rex 5s");

        assertTrue(server.run("Rex /home h").contains("[Rex" + LOCKED));
        // After 100 ticks the 5s lock no longer holds, so this /home is queued and, after its
        // delay, puts Rex back at the home set at his join position, x 0.5.
        server.run("tick 100", "Rex /home h", "tick 61");
        assertEquals(0.5, server.player("Rex").getX());

        // A non-operator gets Unknown command, and Quin's home teleport then still works, so Rex's
        // attempt locked nobody.
        assertTrue(server.run("Rex /tplock Quin").contains("[Rex chat] Unknown command"));
        server.run("Quin /home h", "tick 61");
        assertEquals(0.5, server.player("Quin").getX());
    }
}
