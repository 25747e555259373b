/*
 * Checks the per-feature teleport cooldown: it starts with a teleport, counts down in ticks shown
 * as whole seconds, blocks only its own feature, and a feature cooldown of -1 follows the general
 * cooldown even while one is already running.
 */
package com.galrizo.warputils.common.utils.timer.cooldown;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrizo.warputils.TestServer;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CooldownTest {
    @TempDir
    Path world;

    @Test
    void aTeleportStartsTheFeatureCooldown() {
        TestServer server = new TestServer(world);
        // 100 ticks is the 5 s reported right after the first /home.
        server.run("/warputils config general delay 0", "/warputils config homes cooldown 100",
                "join Coco", "Coco /sethome base", "Coco /home base");
        assertTrue(server.run("Coco /home base").contains("[Coco actionbar] This is still on cooldown (5s)."));
        // After 99 ticks a single tick remains and is still reported as 1 s.
        assertTrue(server.run("tick 99", "Coco /home base")
                .contains("[Coco actionbar] This is still on cooldown (1s)."));
        // The home cooldown does not block /warp.
        assertTrue(server.run("Coco /warp Spawn").contains("[Coco actionbar] Warped to Spawn."),
                "another feature's cooldown is its own");

        // The 100th tick ends the cooldown.
        assertTrue(server.run("tick 1", "Coco /home base").contains("[Coco actionbar] Teleported to base."));
    }

    @Test
    void minusOneTakesTheGeneralCooldownAndLoweringItShortensARunningOne() {
        // The homes cooldown is left as it is, and the 60 s below shows it taking the general
        // cooldown of 1200 ticks.
        TestServer server = new TestServer(world);
        server.run("/warputils config general delay 0", "join Cid", "Cid /sethome base", "Cid /home base");
        assertTrue(server.run("Cid /home base").contains("[Cid actionbar] This is still on cooldown (60s)."));

        // Lowering the general cooldown to 40 ticks shortens the cooldown already running to 2 s.
        server.run("/warputils config general cooldown 40");
        assertTrue(server.run("Cid /home base").contains("[Cid actionbar] This is still on cooldown (2s)."));
        // 40 ticks after the change the home is free again.
        assertTrue(server.run("tick 40", "Cid /home base").contains("[Cid actionbar] Teleported to base."));
    }
}
