/*
 * Checks the /warputils reset subcommands. A reset only takes effect with a trailing "confirm" and
 * only for an operator. Clearing homes survives a server restart, and "all" also clears warps and
 * /back locations. Each test scripts a TestServer on a temporary world and compares the exact
 * reply lines of /homes, /warps and /back.
 */
package com.galrizo.warputils.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrizo.warputils.TestServer;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ResetCommandsTest {
    @TempDir
    Path world;

    @Test
    void resetHomesAsksForConfirmNeedsAnOperatorAndLastsAfterARestart() {
        TestServer server = new TestServer(world);
        // The restart and rejoin come before the reset, so the reset has to clear homes that were
        // saved and loaded again.
        server.run("join Rae", "op Rae", "join Sam", "Sam /sethome base", "restart", "join Rae", "join Sam");

        // Without "confirm", the operator only gets the hint and nothing is cleared.
        List<String> hint = server.run("Rae /warputils reset homes");
        assertEquals(List.of("[Rae chat] To confirm this action use /warputils reset homes confirm"), hint);
        server.run("Sam /warputils reset homes confirm");
        // Sam is not an operator, so his confirm clears nothing and his one home is still listed.
        assertTrue(server.run("Sam /homes").contains("[Sam chat] Your homes (1/5):"));

        assertTrue(server.run("Rae /warputils reset homes confirm").contains("[Rae chat] Homes have been reset"));
        assertEquals(List.of("[Sam actionbar] You are homeless."), server.run("Sam /homes"));
        // After another restart Sam is still homeless, so the reset was saved and not just done in
        // memory.
        server.run("restart", "join Sam");
        assertEquals(List.of("[Sam actionbar] You are homeless."), server.run("Sam /homes"));
    }

    @Test
    void resetAllClearsHomesWarpsAndBacks() {
        TestServer server = new TestServer(world);
        // Delay 0 makes /home teleport at once, which gives Uma a position for /back to return to.
        server.run("/warputils config general delay 0", "join Uma", "op Uma",
                "Uma /sethome base", "Uma /setwarp market", "move Uma 50 64 50", "Uma /home base");
        assertFalse(server.run("Uma /homes").contains("[Uma actionbar] You are homeless."));

        // One confirmed "all" reset clears the three stores checked below: homes, warps and /back
        // locations.
        server.run("Uma /warputils reset all confirm");
        assertEquals(List.of("[Uma actionbar] You are homeless."), server.run("Uma /homes"));
        assertEquals(List.of("[Uma actionbar] No warps found."), server.run("Uma /warps"));
        assertEquals(List.of("[Uma actionbar] You have nowhere to go back to!"), server.run("Uma /back"));
    }
}
