/*
 * Checks the teleport delay: its progress readings on the actionbar for each display mode,
 * cancellation by movement or by a newer teleport, and the charge, teleport and arrival particles.
 * Two helpers filter the TestServer output, one for a player's progress readings and one for
 * particle lines.
 */
package com.galrizo.warputils.common.utils.timer.delay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrizo.warputils.TestServer;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DelayTest {
    @TempDir
    Path world;

    @Test
    void theDelayShowsItsProgressOnTheActionBar() {
        TestServer server = new TestServer(world);
        // A 40-tick delay; cooldown 0 lets the later teleports run back to back.
        server.run("/warputils config general cooldown 0", "/warputils config general delay 40",
                "join Dot", "Dot /sethome base", "move Dot 30 64 30", "Dot /home base");
        // Over the 40 ticks exactly these ten readings appear, with 90% missing and 100% last.
        assertEquals(List.of("0%", "10%", "20%", "30%", "40%", "50%", "60%", "70%", "80%", "100%"),
                progress(server.run("tick 40"), "Dot"));
        // The home was set at the join point 0.5, so the teleport happened.
        assertEquals(0.5, server.player("Dot").getX());

        server.run("Dot /warputils personal delayDisplay seconds", "Dot /warp Spawn");
        // In seconds mode the same ten readings count down from 2 s to 0 s.
        assertEquals(List.of("2s", "2s", "2s", "1s", "1s", "1s", "1s", "1s", "0s", "0s"),
                progress(server.run("tick 40"), "Dot"));

        server.run("Dot /warputils personal delayDisplay none", "Dot /home base");
        List<String> lines = server.run("tick 40");
        // With "none" no reading is printed, but the teleport still ends.
        assertEquals(List.of(), progress(lines, "Dot"));
        assertTrue(lines.contains("[Dot actionbar] Teleported to base."));
    }

    @Test
    void movingOrANewTeleportCancelsTheDelay() {
        TestServer server = new TestServer(world);
        server.run("/warputils config general cooldown 0", "join Dan", "Dan /sethome base",
                "move Dan 30 64 30", "Dan /home base", "tick 5", "move Dan 30.15 64 30", "tick 5");
        // From 30 to 30.3 is a larger move, and it is only noticed on the next tick.
        server.run("move Dan 30.3 64 30");
        assertTrue(server.run("tick 1")
                .contains("[Dan actionbar] Your teleportation has been cancelled because you moved!"));
        server.run("tick 60");
        // Long after the delay would have ended, Dan is still where he moved to.
        assertEquals(30.3, server.player("Dan").getX());

        server.run("Dan /home base", "tick 10");
        // Starting a second teleport during a delay cancels the first, and the second then runs to
        // its end.
        assertTrue(server.run("Dan /warp Spawn")
                .contains("[Dan actionbar] Your previous teleportation has been cancelled."));
        assertTrue(server.run("tick 60").contains("[Dan actionbar] Warped to Spawn."));
    }

    @Test
    void effectsPlayWhileChargingAndAtBothEnds() {
        TestServer server = new TestServer(world);
        server.run("/warputils config general cooldown 0", "/warputils config general delay 40",
                "join Dee", "Dee /sethome base", "move Dee 30 64 30");
        // The charge effect draws one 72-particle ring as soon as the delay starts.
        assertTrue(server.run("Dee /home base").contains("[particles minecraft:overworld] electric_spark x72"));
        // 39 more ticks give 39 × 72 = 2808.
        assertTrue(server.run("tick 39").contains("[particles minecraft:overworld] electric_spark x2808"),
                "one ring a tick over the whole delay");
        // The last tick draws 100 smoke for the teleport and 100 for the arrival, and no ring.
        assertTrue(server.run("tick 1").contains("[particles minecraft:overworld] smoke x200"),
                "teleport and arrival effects, no more charge");

        // A stepped charge effect: five rings spread over 40 ticks, due at 0, 8, 16, 24 and 32.
        server.run("Dee /warputils personal effects chargeEffect Rings", "move Dee 30 64 30", "Dee /home base");
        // The ring due at 0 was drawn by /home itself, so ticks 1 to 7 draw nothing.
        assertEquals(List.of(), particles(server.run("tick 7")));
        // Tick 8 draws the second ring.
        assertEquals(List.of("[particles minecraft:overworld] end_rod x72"), particles(server.run("tick 1")));
        // Ticks 9 to 39 draw the rings due at 16, 24 and 32: 3 × 72 = 216.
        assertEquals(List.of("[particles minecraft:overworld] end_rod x216"), particles(server.run("tick 31")));

        // The first tick finishes the Rings teleport before the delay is set to 0.
        server.run("tick 1", "/warputils config general delay 0", "move Dee 30 64 30");
        List<String> lines = server.run("Dee /home base");
        assertTrue(lines.contains("[Dee teleported] minecraft:overworld 0.50 64.00 0.50"), "a zero delay is at once");
        // With no delay there is no charge at all, only the 200 smoke particles of both ends.
        assertEquals(List.of("[particles minecraft:overworld] smoke x200"), particles(lines));

        server.run("/warputils config effects disableEffects true", "/warputils config general delay 40");
        // disableEffects silences all three effects over a full delay.
        assertEquals(List.of(), particles(server.run("Dee /warp Spawn", "tick 40")));
    }

    /**
     * A progress reading is a line on that player's actionbar containing "...", and the reading is
     * its last word, for example "40%" or "2s".
     */
    private static List<String> progress(List<String> lines, String name) {
        String prefix = "[" + name + " actionbar] ";
        return lines.stream().filter(line -> line.startsWith(prefix) && line.contains("..."))
                .map(line -> line.substring(line.lastIndexOf(' ') + 1)).toList();
    }

    /**
     * Keeps only particle lines, in the order they were printed.
     */
    private static List<String> particles(List<String> lines) {
        return lines.stream().filter(line -> line.startsWith("[particles")).toList();
    }
}
