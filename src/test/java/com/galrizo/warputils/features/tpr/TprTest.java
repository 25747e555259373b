/*
 * Checks random teleports: /tpr lands a configured distance away on each axis after a delay, a
 * min/max range given the wrong way round uses a fallback range, and a second /tpr is refused by
 * its cooldown. Each test scripts a TestServer on a temporary world and reads back the player's
 * coordinates.
 */
package com.galrizo.warputils.features.tpr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrizo.warputils.TestServer;

import java.nio.file.Path;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TprTest {
    @TempDir
    Path world;

    /** Asserts the player stands on the ground with each axis offset from (x, z) in [min, max]. */
    private static void assertLandedInRange(ServerPlayer player, int x, int z, int min, int max) {
        // Offsets are absolute, so a landing on either side of the start on an axis counts.
        double dx = Math.abs(player.getX() - x);
        double dz = Math.abs(player.getZ() - z);
        assertTrue(dx >= min && dx <= max, "x offset " + dx);
        assertTrue(dz >= min && dz <= max, "z offset " + dz);
        assertEquals(64, player.getY());
    }

    @Test
    void tprLandsWithinTheRangeOnTheGroundAfterTheDelay() {
        TestServer server = new TestServer(world);
        // Cooldown 0 lets the second /tpr further down run instead of being refused.
        server.run("join Tia", "/warputils config tpr cooldown 0", "/warputils config tpr minRange 100",
                "/warputils config tpr maxRange 120", "move Tia 300 64 -200", "Tia /tpr");
        // Still at the start right after the command, because /tpr waits out a delay; 61 ticks
        // covers it.
        assertEquals(300, server.player("Tia").getX());

        server.run("tick 61");
        assertLandedInRange(server.player("Tia"), 300, -200, 100, 120);

        // A minimum equal to the maximum lands at that distance.
        server.run("/warputils config tpr maxRange 100", "move Tia 300 64 -200", "Tia /tpr", "tick 61");
        // With both bounds at 100, each axis offset must be exactly 100, e.g. x 200 or 400 from a
        // start of 300.
        assertLandedInRange(server.player("Tia"), 300, -200, 100, 100);
    }

    @Test
    void invertedRangeFallsBackAndTheTprCooldownRefusesASecondTpr() {
        TestServer server = new TestServer(world);
        server.run("join Uma", "/warputils config tpr minRange 3000", "/warputils config tpr maxRange 1000",
                "move Uma 300 64 -200", "Uma /tpr", "tick 61");
        // With minRange 3000 above maxRange 1000, the landing falls 500 to 2000 away on each axis,
        // so neither configured bound is used as given.
        assertLandedInRange(server.player("Uma"), 300, -200, 500, 2000);

        double x = server.player("Uma").getX();
        // The cooldown was not set to 0 in this test, so the second /tpr is refused with a 1200s
        // wait.
        assertTrue(server.run("Uma /tpr").contains("[Uma actionbar] This is still on cooldown (1200s)."));
        server.run("tick 61");
        // Same x after the delay shows that the refused /tpr queued no teleport.
        assertEquals(x, server.player("Uma").getX());
    }
}
