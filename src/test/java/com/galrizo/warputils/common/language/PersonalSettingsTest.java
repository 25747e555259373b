/*
 * Drives the /warputils personal commands on a TestServer and checks both the replies and what
 * later teleports show. The first test covers language, message target and delay display; the
 * second covers a player's effect choices and "default"; the third covers server switches that
 * enforce the server's effects over the player's.
 */
package com.galrizo.warputils.common.language;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrizo.warputils.TestServer;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PersonalSettingsTest {
    @TempDir
    Path world;

    @Test
    void messageSettingsAreShownAndChanged() {
        TestServer server = new TestServer(world);
        // Cooldown 0 lets the repeated /home a calls below run without waiting.
        server.run("join Pia", "/warputils config general cooldown 0", "Pia /sethome a");
        // Reading a setting without a value reports it: en_us, actionbar and percentage are what a
        // new player starts with.
        assertEquals(List.of("[Pia chat] Your language is en_us.", "[Pia chat] Messages are shown in the actionbar.",
                        "[Pia chat] Teleport delays are shown as: percentage"),
                server.run("Pia /warputils personal language", "Pia /warputils personal messageTarget",
                        "Pia /warputils personal delayDisplay"));

        // "tick 60" covers the 60-tick default delay, which is 3 seconds, the first reading shown
        // below.
        List<String> out = server.run("Pia /warputils personal language en_us", "Pia /warputils personal messageTarget chat",
                "Pia /warputils personal delayDisplay seconds", "Pia /home a", "tick 60");
        assertTrue(out.contains("[Pia chat] Language set to en_us."));
        assertTrue(out.contains("[Pia chat] Messages will now be shown in the chat."));
        assertTrue(out.contains("[Pia chat] Teleport delays will now be shown as: seconds"));
        // Result messages now go to chat, but the delay countdown stays on the actionbar.
        assertTrue(out.contains("[Pia actionbar] Teleporting home... 3s"));
        assertFalse(out.contains("[Pia actionbar] Teleporting home... 100%"));
        assertTrue(out.contains("[Pia chat] Teleported to a."));

        // With "none" the countdown is hidden completely while the teleport still happens.
        out = server.run("Pia /warputils personal delayDisplay none", "Pia /home a", "tick 60");
        assertFalse(out.stream().anyMatch(line -> line.contains("Teleporting home")));
        assertTrue(out.contains("[Pia chat] Teleported to a."));
    }

    @Test
    void effectChoicesAreShownChangedAndReset() {
        TestServer server = new TestServer(world);
        // Delay 0 makes /home a teleport within the same run call, so its output ends with the
        // particles.
        server.run("join Eli", "/warputils config general delay 0", "/warputils config general cooldown 0", "Eli /sethome a");
        List<String> out = server.run("Eli /warputils personal effects teleportEffect",
                "Eli /warputils personal effects teleportEffect Flame", "Eli /warputils personal effects arrivalEffect None",
                "Eli /home a");
        // The new player's teleport effect is Smoke; Flame plays 50 flame particles and arrival
        // None adds none.
        assertEquals(List.of("[Eli chat] Your selected teleportation effect is: Smoke",
                "[Eli chat] Your teleportation effect is now: Flame", "[Eli chat] Your arrival effect is now: None",
                "[Eli teleported] minecraft:overworld 0.50 64.00 0.50", "[Eli actionbar] Teleported to a.",
                "[particles minecraft:overworld] flame x50"), out);

        // default follows the server's value, not the built-in one
        out = server.run("/warputils config effects teleportEffect Ender", "Eli /warputils personal effects teleportEffect default",
                "Eli /home a");
        // "default" takes the server's current choice, Ender, not the built-in Smoke.
        assertTrue(out.contains("[Eli chat] Your teleportation effect is now: Ender"));
        // Ender plays 100 reverse_portal particles.
        assertTrue(out.contains("[particles minecraft:overworld] reverse_portal x100"));
    }

    @Test
    void enforcedEffectsOverrideThePlayersChoice() {
        TestServer server = new TestServer(world);
        server.run("join Ida", "/warputils config general cooldown 0", "Ida /sethome a",
                "Ida /warputils personal effects chargeEffect None", "Ida /warputils personal effects teleportEffect None",
                "Ida /warputils personal effects arrivalEffect None");
        // With all three effects set to None, the whole 60-tick delay passes without a single
        // particle line.
        assertFalse(server.run("Ida /home a", "tick 60").stream().anyMatch(line -> line.startsWith("[particles")));

        // Each enforce switch makes the server's choice for that effect win over the player's.
        server.run("/warputils config effects teleportEffect Flame", "/warputils config effects enforceChargeEffect true",
                "/warputils config effects enforceTeleportEffect true", "/warputils config effects enforceArrivalEffect true");
        List<String> out = server.run("Ida /warputils personal effects teleportEffect", "Ida /home a", "tick 59");
        // The reply reports the enforced Flame, not the player's None.
        assertTrue(out.contains("[Ida chat] Your selected teleportation effect is: Flame"));
        // The charge effect during the delay is electric_spark, so the player's None is
        // overridden.
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[particles minecraft:overworld] electric_spark x")));
        // The 60th tick teleports: 50 flame particles for the teleport and 100 smoke particles for
        // the arrival in one line.
        assertTrue(server.run("tick").contains("[particles minecraft:overworld] flame x50, smoke x100"));
    }
}
