/*
 * Checks the home commands on a TestServer: teleport after the delay, the home limit,
 * operator-only renaming, the default home used by a bare /home, the dimension and disable
 * switches, and the list and suggestions each player sees. Most tests use instantHomes so that
 * each /home teleports within its own run call.
 */
package com.galrizo.warputils.features.homes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrizo.warputils.TestServer;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HomesTest {
    @TempDir
    Path world;

    @Test
    void homeTakesThePlayerBackAfterTheDelay() {
        TestServer server = new TestServer(world);
        // The default delay keeps Hana in place when /home is sent.
        server.run("join Hana", "move Hana 10 64 20", "Hana /sethome base", "move Hana 300 64 -40", "Hana /home base");
        assertEquals(300, server.player("Hana").getX());

        // tick 61 covers the 60-tick delay, after which she stands at the home.
        assertTrue(server.run("tick 61").contains("[Hana actionbar] Teleported to base."));
        assertEquals(10, server.player("Hana").getX());
        assertEquals(20, server.player("Hana").getZ());
    }

    /** A server where /home teleports at once and has no cooldown. */
    private TestServer instantHomes() {
        // Only the homes category is changed, so general settings keep their values.
        TestServer server = new TestServer(world);
        server.run("/warputils config homes delay 0", "/warputils config homes cooldown 0");
        return server;
    }

    @Test
    void maxCountRefusesNewNamesButOverwritesAndZeroMeansNoLimit() {
        TestServer server = instantHomes();
        server.run("/warputils config homes maxHomeCount 2", "join Max", "Max /sethome a", "Max /sethome b");

        // At the limit of 2 a new name is refused.
        assertTrue(server.run("Max /sethome c").contains("[Max actionbar] You reached the limit of homes you can have!"));
        server.run("move Max 50 64 60");
        // An existing name is overwritten even at the limit, and /home a now leads to 50, 60.
        assertTrue(server.run("Max /sethome a").contains("[Max actionbar] Home a set."));
        server.run("move Max -30 64 5", "Max /home a");
        assertEquals(50, server.player("Max").getX());
        assertEquals(60, server.player("Max").getZ());

        // A limit of 0 means no limit, so c is accepted.
        server.run("/warputils config homes maxHomeCount 0");
        assertTrue(server.run("Max /sethome c").contains("[Max actionbar] Home c set."));
        server.run("move Max 7 64 7");
        // Home a still holds the overwritten position.
        assertTrue(server.run("Max /home a").contains("[Max actionbar] Teleported to a."));
        assertEquals(50, server.player("Max").getX());
    }

    @Test
    void renamehomeIsForOperatorsRefusesTheSameOrATakenNameAndKeepsTheDefault() {
        TestServer server = instantHomes();
        server.run("join Rita", "join Ron", "op Rita", "Rita /sethome a", "Ron /sethome r");

        // For a non-operator /renamehome does not exist at all.
        assertTrue(server.run("Ron /renamehome r s").contains("[Ron chat] Unknown command"));
        // Renaming to the same name is refused and a is kept.
        assertTrue(server.run("Rita /renamehome a a").contains("[Rita actionbar] Both names are the same!"));
        assertTrue(server.run("Rita /home a").contains("[Rita actionbar] Teleported to a."));

        // After the rename only b exists.
        assertTrue(server.run("Rita /renamehome a b").contains("[Rita actionbar] Home a was renamed to b."));
        assertTrue(server.run("Rita /home a").contains("[Rita actionbar] You do not have a home named a."));
        assertTrue(server.run("Rita /home b").contains("[Rita actionbar] Teleported to b."));

        server.run("move Rita 40 64 40", "Rita /sethome c", "Rita /setdefaulthome c");
        // A name already taken is refused and b keeps its place.
        assertTrue(server.run("Rita /renamehome b c").contains("[Rita actionbar] You already have a home named c."));
        assertTrue(server.run("Rita /home b").contains("[Rita actionbar] Teleported to b."));
        // Renaming the default home keeps it the default: bare /home goes to c's place at 40.
        server.run("Rita /renamehome c z", "Rita /home");
        assertEquals(40, server.player("Rita").getX());
    }

    @Test
    void bareHomeGoesToTheDefaultWhichIsRepairedAfterItsDeletion() {
        TestServer server = instantHomes();
        // The first home set becomes the default, so bare /home goes to a.
        server.run("join Dina", "move Dina 10 64 10", "Dina /sethome a", "move Dina 90 64 90", "Dina /home");
        assertEquals(10, server.player("Dina").getX());

        server.run("move Dina 20 64 20", "Dina /sethome b", "Dina /setdefaulthome b", "move Dina 90 64 90", "Dina /home");
        assertEquals(20, server.player("Dina").getX());
        // Only an existing home can become the default.
        assertTrue(server.run("Dina /setdefaulthome c").contains("[Dina actionbar] You do not have a home named c."));

        server.run("Dina /delhome b", "move Dina 90 64 90");
        // Deleting the default b makes bare /home use a instead.
        assertTrue(server.run("Dina /home").contains("[Dina actionbar] Teleported to a."));
        assertEquals(10, server.player("Dina").getX());
    }

    @Test
    void crossDimensionSwitchRefusesAHomeInAnotherDimension() {
        TestServer server = instantHomes();
        server.run("join Nell", "Nell /sethome h", "move Nell 5 64 5 minecraft:the_nether", "Nell /home h");
        // With interDimTP on, as this test finds it, the home in the overworld is reached from the
        // nether.
        assertEquals("minecraft:overworld", server.player("Nell").level().dimension().identifier().toString());

        server.run("/warputils config homes interDimTP false", "move Nell 5 64 5 minecraft:the_nether");
        // With it off the teleport is refused and Nell stays in the nether.
        assertTrue(server.run("Nell /home h").contains("[Nell actionbar] You cannot teleport to a home in another dimension!"));
        assertEquals("minecraft:the_nether", server.player("Nell").level().dimension().identifier().toString());
    }

    @Test
    void disableSwitchRefusesEveryHomeCommand() {
        TestServer server = instantHomes();
        server.run("join Otto", "Otto /sethome h", "/warputils config homes disableHomes true", "move Otto 9 64 9");

        // /home, /sethome and /homes all get the same refusal; Otto does not move.
        String refused = "[Otto actionbar] The home commands have been disabled!";
        assertTrue(server.run("Otto /home h").contains(refused));
        assertEquals(9, server.player("Otto").getX());
        assertTrue(server.run("Otto /sethome g").contains(refused));
        assertTrue(server.run("Otto /homes").contains(refused));
    }

    @Test
    void suggestionsAndTheListShowOnlyThePlayersOwnHomes() {
        TestServer server = new TestServer(world);
        server.run("join Lia", "join Lou", "Lia /sethome a", "Lia /sethome b", "Lou /sethome c");

        // Home names are suggested only from the asking player's own homes; the order is not
        // checked here.
        assertEquals(Set.of("a", "b"), Set.copyOf(server.suggestions("Lia", "home ")));
        assertEquals(List.of("c"), server.suggestions("Lou", "delhome "));
        // Lou's single home is the default, the limit shows the built-in 5, and the place is the
        // join point.
        assertEquals(List.of(
                "[Lou chat] Your homes (1/5):",
                "[Lou chat] - c (default) (0.5, 64.0, 0.5 in minecraft:overworld) "
                        + "[✎ Edit]{suggest /renamehome c } [✘ Delete]{suggest /delhome c}"),
                server.run("Lou /homes"));
    }
}
