/*
 * Checks /back: it returns to the place left by a teleport, its mode decides what the next /back
 * returns to, a back place expires after its duration, and a place of death is kept only with
 * backOnDeath on.
 */
package com.galrizo.warputils.features.back;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrizo.warputils.TestServer;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BackTest {
    @TempDir
    Path world;

    @Test
    void backReturnsToThePlaceLeftByAHome() {
        TestServer server = new TestServer(world);
        // tick 61 lets the 60-tick /home delay end; /back then starts a delay of its own.
        server.run("join Bea", "move Bea 10 64 20", "Bea /sethome base", "move Bea 300 64 -40",
                "Bea /home base", "tick 61", "Bea /back");
        // Bea is still at the home, since the /back delay has not passed.
        assertEquals(10, server.player("Bea").getX());

        // After the /back delay she is back at 300, -40, the place /home left from.
        assertTrue(server.run("tick 61").contains("[Bea actionbar] Teleported back."));
        assertEquals(300, server.player("Bea").getX());
        assertEquals(-40, server.player("Bea").getZ());
    }

    @Test
    void theModeDecidesWhereTheNextBackGoes() {
        TestServer server = new TestServer(world);
        server.run("/warputils config general cooldown 0", "/warputils config general delay 0",
                "join Bex", "move Bex 10 64 20", "Bex /warp Spawn", "Bex /back");
        assertEquals(10, server.player("Bex").getX());
        server.run("Bex /back");
        // In backBack mode a second /back goes to where the first one left from, the spawn at 0.5.
        assertEquals(0.5, server.player("Bex").getX(), "backBack: the first /back is undone");

        server.run("/warputils config back mode singleUse", "Bex /back");
        // In singleUse mode a single /back is allowed and then nothing is left.
        assertEquals(10, server.player("Bex").getX());
        assertTrue(server.run("Bex /back").contains("[Bex actionbar] You have nowhere to go back to!"));

        server.run("/warputils config back mode persistent", "Bex /warp Spawn", "Bex /back",
                "move Bex 70 64 70", "Bex /back");
        // In persistent mode the place is kept: after moving away, /back still leads to 10, 20.
        assertEquals(10, server.player("Bex").getX(), "persistent: the same place again");
        assertEquals(20, server.player("Bex").getZ());
    }

    @Test
    void aBackExpiresAfterItsDuration() {
        TestServer server = new TestServer(world);
        server.run("/warputils config general cooldown 0", "/warputils config general delay 0",
                "/warputils config back duration 40", "join Bim", "move Bim 10 64 20", "Bim /warp Spawn",
                "tick 40", "Bim /back");
        // The back place is still usable exactly 40 ticks after it was stored.
        assertEquals(10, server.player("Bim").getX(), "still there on its last tick");

        // 41 ticks later, the place stored by the last /back has expired, so nothing happens.
        assertTrue(server.run("tick 41", "Bim /back").contains("[Bim actionbar] You have nowhere to go back to!"));
        assertEquals(10, server.player("Bim").getX());
    }

    @Test
    void backOnDeathKeepsThePlaceOfDeathOnlyWhenOn() {
        TestServer server = new TestServer(world);
        server.run("/warputils config general delay 0", "join Bod", "move Bod 30 64 30", "kill Bod");
        // Respawning places Bod at spawn, 0.5.
        assertEquals(0.5, server.player("Bod").getX());
        // With backOnDeath off, which is where it starts, death stores no back place.
        assertTrue(server.run("Bod /back").contains("[Bod actionbar] You have nowhere to go back to!"));

        server.run("/warputils config back backOnDeath true", "move Bod 50 64 -50", "kill Bod");
        assertEquals(0.5, server.player("Bod").getX(), "respawned at spawn");
        server.run("Bod /back");
        // With it on, /back leads to the place of death, 50, -50.
        assertEquals(50, server.player("Bod").getX());
        assertEquals(-50, server.player("Bod").getZ());
    }
}
