/*
 * Checks server warps: operators create, rename and delete them, any player can list and use them,
 * and a built-in Spawn warp leads to the world spawn unless turned off in the config. Each test
 * scripts a TestServer on a temporary world and compares the returned chat and action-bar lines,
 * tab suggestions and player positions. The delay and cooldown are set to 0 through /warputils
 * config where a test needs an instant or repeated warp.
 */
package com.galrizo.warputils.features.warps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrizo.warputils.TestServer;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WarpsTest {
    @TempDir
    Path world;

    @Test
    void aPlayerWarpsToTheOperatorsWarpAfterTheDelay() {
        TestServer server = new TestServer(world);
        server.run("join Olga", "join Wes", "op Olga", "move Olga 40 64 -12", "Olga /setwarp market", "Wes /warp market");
        // Right after /warp, Wes is still at his join x of 0.5 because the warp waits for its
        // delay.
        assertEquals(0.5, server.player("Wes").getX());

        assertTrue(server.run("tick 61").contains("[Wes actionbar] Warped to market."));
        // The warp keeps the coordinates Olga stood at when she set it, 40 and -12.
        assertEquals(40, server.player("Wes").getX());
        assertEquals(-12, server.player("Wes").getZ());
    }

    @Test
    void spawnWarpGoesToTheWorldSpawnUnlessDisabled() {
        TestServer server = new TestServer(world);
        // With no delay or cooldown, each /warp moves the player during the same run, and
        // repeating it is not refused.
        server.run("/warputils config warp delay 0", "/warputils config warp cooldown 0",
                "join Sam", "move Sam 100 64 100");
        assertTrue(server.run("Sam /warp Spawn").contains("[Sam actionbar] Warped to Spawn."));
        assertEquals(0.5, server.player("Sam").getX());
        assertEquals(0.5, server.player("Sam").getZ());

        server.run("/warputils config warp disableSpawnWarp true", "move Sam 100 64 100");
        // With Spawn off and no warps at all, the reply is the empty-list one; once a warp exists,
        // Spawn is only an unknown name.
        assertTrue(server.run("Sam /warp Spawn").contains("[Sam actionbar] No warps found."));
        server.run("op Sam", "Sam /setwarp other");
        assertTrue(server.run("Sam /warp Spawn").contains("[Sam actionbar] There is no warp named Spawn."));
        // x still 100 shows that neither refused Spawn warp moved Sam.
        assertEquals(100, server.player("Sam").getX());
    }

    @Test
    void onlyOperatorsChangeWarpsOrSeeTheirButtons() {
        TestServer server = new TestServer(world);
        server.run("join Opal", "join Nico", "op Opal", "Opal /setwarp x");

        for (String command : List.of("/setwarp y", "/delwarp x", "/renamewarp x y")) {
            // Each editing command is missing for a non-operator, so it reads as an unknown
            // command.
            assertTrue(server.run("Nico " + command).contains("[Nico chat] Unknown command"), command);
        }
        // Non-operators get the bare entry, with its trailing space. Operators also get Edit and
        // Delete buttons, shown with the command each suggests in braces. The rename suggestion
        // ends with a space, ready for the new name.
        assertEquals(List.of("[Nico chat] Warps:", "[Nico chat] - x "), server.run("Nico /warps"));
        assertEquals(List.of("[Opal chat] Warps:",
                "[Opal chat] - x [✎ Edit]{suggest /renamewarp x } [✘ Delete]{suggest /delwarp x}"),
                server.run("Opal /warps"));
    }

    @Test
    void suggestionsIncludeSpawnOnlyForWarp() {
        TestServer server = new TestServer(world);
        server.run("join Sue", "op Sue", "Sue /setwarp a");

        // Compared as sets because the order of the two suggestions is not checked here.
        assertEquals(Set.of("a", "Spawn"), Set.copyOf(server.suggestions("Sue", "warp ")));
        // Spawn is offered only for /warp and never as a name to delete or rename.
        assertEquals(List.of("a"), server.suggestions("Sue", "delwarp "));
        assertEquals(List.of("a"), server.suggestions("Sue", "renamewarp "));
    }

    @Test
    void renamewarpAnswersWithTheWarpsMessageDropsTheOldNameAndRefusesATakenName() {
        TestServer server = new TestServer(world);
        server.run("join Rex", "op Rex", "Rex /setwarp a", "move Rex 40 64 40", "Rex /setwarp c");
        // Renaming onto the existing name c is refused, and warping to c still lands at x 40, so c
        // was left as it was.
        assertTrue(server.run("Rex /renamewarp a c").contains("[Rex actionbar] There is already a warp named c."));
        server.run("/warputils config warp delay 0", "Rex /warp c");
        assertEquals(40, server.player("Rex").getX());

        assertTrue(server.run("Rex /renamewarp a b").contains("[Rex actionbar] Warp a was renamed to b."));
        assertTrue(server.run("Rex /warp a").contains("[Rex actionbar] There is no warp named a."));
        // Spawn is filtered out so that only the stored names remain: a is gone and b takes its
        // place.
        assertEquals(List.of("b", "c"), server.suggestions("Rex", "warp ").stream().filter(s -> !s.equals("Spawn")).toList());
    }
}
