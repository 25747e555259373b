/*
 * Checks that homes, warps, personal settings, effect choices, the /back place and a running
 * cooldown all survive a TestServer restart. One long command run builds the state and restarts,
 * and the remaining assertions read it back.
 */
package com.galrizo.warputils.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrizo.warputils.TestServer;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataSaverTest {
    @TempDir
    Path world;

    @Test
    void everythingComesBackAfterARestart() {
        TestServer server = new TestServer(world);
        // Dora is made an operator so that /setwarp is open to her; delay 0 makes /home base
        // teleport at once and start its cooldown.
        server.run("join Dora", "op Dora", "/warputils config general delay 0",
                "move Dora 10 64 20", "Dora /sethome base", "Dora /setwarp market", "move Dora 30 64 30",
                "Dora /warputils personal messageTarget chat", "Dora /warputils personal delayDisplay seconds",
                "Dora /warputils personal effects teleportEffect None", "Dora /warputils personal effects arrivalEffect Flame",
                "Dora /home base", "tick 400", "restart", "join Dora");

        List<String> out = server.run("Dora /homes", "Dora /warps", "Dora /warputils personal delayDisplay");
        // The home list line carries clickable edit and delete buttons, shown as [label]{action}.
        assertTrue(out.contains("[Dora chat] - base (default) (10.0, 64.0, 20.0 in minecraft:overworld)"
                + " [✎ Edit]{suggest /renamehome base } [✘ Delete]{suggest /delhome base}"));
        assertTrue(out.contains("[Dora chat] - market [✎ Edit]{suggest /renamewarp market } [✘ Delete]{suggest /delwarp market}"));
        assertTrue(out.contains("[Dora chat] Teleport delays are shown as: seconds"));

        // 400 of the 1200 cooldown ticks had passed: the game time came back too; chat is Dora's target
        assertEquals(List.of("[Dora chat] This is still on cooldown (40s)."), server.run("Dora /home base"));

        // The delay of 0 (config), the back place and both effect choices, None among them
        assertEquals(List.of("[Dora teleported] minecraft:overworld 30.00 64.00 30.00", "[Dora chat] Teleported back.",
                "[particles minecraft:overworld] flame x50"), server.run("Dora /back"));
    }
}
