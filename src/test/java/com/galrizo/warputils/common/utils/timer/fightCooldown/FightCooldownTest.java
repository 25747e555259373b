/*
 * Checks the fight cooldown that keeps a player from teleporting after being hurt: how long it
 * lasts, and which hits start it under the onlyPvP switch and a cooldown of 0.
 */
package com.galrizo.warputils.common.utils.timer.fightCooldown;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrizo.warputils.TestServer;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FightCooldownTest {
    @TempDir
    Path world;

    @Test
    void aHitFromAPlayerBlocksHomeUntilTheFightCooldownEnds() {
        TestServer server = new TestServer(world);
        // Delay 0 makes each /home below either teleport at once or be refused at once.
        server.run("/warputils config general delay 0", "join Fay", "join Fox", "Fay /sethome base",
                "move Fay 40 64 40", "hurt Fay Fox");
        // The hit from Fox starts a 60-tick fight cooldown, reported as 3 s.
        assertTrue(server.run("Fay /home base")
                .contains("[Fay actionbar] You cannot teleport while in combat (3s left)."));
        // After 59 ticks the last tick is reported as 1 s.
        assertTrue(server.run("tick 59", "Fay /home base")
                .contains("[Fay actionbar] You cannot teleport while in combat (1s left)."));

        // On the 60th tick the block is gone.
        assertTrue(server.run("tick 1", "Fay /home base").contains("[Fay actionbar] Teleported to base."));
    }

    @Test
    void onlyHitsThatCountStartIt() {
        TestServer server = new TestServer(world);
        // General cooldown 0 keeps a successful /home from blocking the next ones by its own
        // cooldown.
        server.run("/warputils config general delay 0", "/warputils config general cooldown 0",
                "join Fen", "join Fig", "Fen /sethome base", "/warputils config fightCooldown onlyPvP true");
        // With onlyPvP on, neither a mob's hit nor damage without an entity counts.
        assertFalse(blocked(server.run("hurt Fen mob", "Fen /home base")), "onlyPvP: a mob's hit");
        assertFalse(blocked(server.run("hurt Fen", "Fen /home base")), "onlyPvP: no entity");

        server.run("/warputils config fightCooldown onlyPvP false");
        // With onlyPvP off, damage without an entity still does not count, but a mob's hit does.
        assertFalse(blocked(server.run("hurt Fen", "Fen /home base")), "damage from no entity");
        assertTrue(blocked(server.run("hurt Fen mob", "Fen /home base")), "a mob's hit");

        server.run("/warputils config fightCooldown cooldown 0");
        // A fight cooldown of 0 means even a player's hit does not block.
        assertFalse(blocked(server.run("hurt Fen Fig", "Fen /home base")), "cooldown 0 is off");
    }

    /**
     * True if any line carries the combat refusal, whatever its time left.
     */
    private static boolean blocked(List<String> lines) {
        return lines.stream().anyMatch(line -> line.contains("You cannot teleport while in combat"));
    }
}
