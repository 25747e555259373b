/*
 * Checks teleport requests: a request is sent, accepted and carried out after the delay; a self
 * request is refused; a new request replaces the old one; requests expire; accepting all skips
 * senders who cannot go; and the deny, cancel and list commands work.
 */
package com.galrizo.warputils.features.tpas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrizo.warputils.TestServer;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TpasTest {
    @TempDir
    Path world;

    @Test
    void acceptedRequestTakesTheSenderToTheTargetAfterTheDelay() {
        TestServer server = new TestServer(world);
        // Bob asks to go to Ann, who stands at 30, 40.
        server.run("join Ann", "join Bob", "move Ann 30 64 40", "Bob /tpa Ann");
        assertTrue(server.run("Ann /tpaaccept Bob").contains("[Ann actionbar] You accepted the TPA request from Bob."));
        // Accepting starts Bob's delay, so he has not moved yet.
        assertEquals(0.5, server.player("Bob").getX());

        // After the 60-tick delay Bob stands at Ann's place.
        assertTrue(server.run("tick 61").contains("[Bob actionbar] Teleported to Ann."));
        assertEquals(30, server.player("Bob").getX());
        assertEquals(40, server.player("Bob").getZ());
    }

    @Test
    void selfRequestIsRefusedANewOneReplacesTheOldAndRequestsExpire() {
        TestServer server = new TestServer(world);
        // Requests are set to last 40 ticks.
        server.run("join Cid", "join Dee", "join Eli", "/warputils config tpas duration 40");

        List<String> self = server.run("Cid /tpa Cid");
        assertTrue(self.contains("[Cid actionbar] You cannot send a TPA request to yourself!"));
        // A self request is refused before any "sent" message.
        assertFalse(self.stream().anyMatch(line -> line.contains("TPA request sent")));

        server.run("Cid /tpa Dee");
        // Sending to Eli replaces the request to Dee, and Dee is told of it.
        assertTrue(server.run("Cid /tpa Eli").contains("[Dee actionbar] The TPA request from Cid has been cancelled."));
        // The replaced request can no longer be accepted.
        assertTrue(server.run("Dee /tpaaccept Cid").contains("[Dee actionbar] You don't have an active TPA request from Cid."));

        assertFalse(server.run("tick 39").contains("[Cid chat] Your TPA request expired!"));
        // The request to Eli expires between 39 and 41 ticks after it was sent.
        assertTrue(server.run("tick 2").contains("[Cid chat] Your TPA request expired!"));
        // An expired request cannot be accepted.
        assertTrue(server.run("Eli /tpaaccept Cid").contains("[Eli actionbar] You don't have an active TPA request from Cid."));
    }

    @Test
    void acceptAllSkipsSendersWhoCannotGoAndLeavesTheirRequestsPending() {
        TestServer server = new TestServer(world);
        // Hal is in the nether with interDimTP off for requests, and Gus is hurt by Ivy, so only
        // Ivy can go.
        server.run("join Fay", "join Gus", "join Hal", "join Ivy", "/warputils config tpas interDimTP false",
                "move Fay 30 64 40", "move Hal 0.5 64 0.5 minecraft:the_nether",
                "Gus /tpa Fay", "Hal /tpa Fay", "Ivy /tpa Fay", "hurt Gus Ivy");

        // /tpaaccept without a name accepts every request, reporting per sender why one cannot go.
        List<String> accepted = server.run("Fay /tpaaccept");
        assertTrue(accepted.contains("[Gus actionbar] You cannot teleport while in combat (3s left)."));
        assertTrue(accepted.contains("[Hal actionbar] You cannot teleport to a player in another dimension!"));
        assertTrue(accepted.contains("[Ivy chat] Your TPA request has been accepted."));
        assertTrue(accepted.contains("[Fay actionbar] You accepted all TPA requests."));

        server.run("tick 61");
        // After the delay only Ivy stands at Fay's place; Gus has not moved.
        assertEquals(30, server.player("Ivy").getX());
        assertEquals(0.5, server.player("Gus").getX());
        // The refused requests of Gus and Hal are still pending; Ivy's is gone.
        List<String> pending = server.run("Fay /tpas");
        assertTrue(pending.contains("[Fay chat] - TPA from Gus [✔ Accept]{run /tpaaccept Gus} [✘ Deny]{run /tpadeny Gus}"));
        assertTrue(pending.contains("[Fay chat] - TPA from Hal [✔ Accept]{run /tpaaccept Hal} [✘ Deny]{run /tpadeny Hal}"));
        assertFalse(pending.stream().anyMatch(line -> line.contains("Ivy")));
    }

    @Test
    void tpasListsRequestsThatDenyAndCancelRemove() {
        TestServer server = new TestServer(world);
        // Kim receives requests from Lou and Max and sends one to Ned.
        server.run("join Kim", "join Lou", "join Max", "join Ned", "Lou /tpa Kim", "Max /tpa Kim", "Kim /tpa Ned");

        // The list shows sent and received requests, each with clickable buttons, shown as
        // [label]{action}.
        List<String> list = server.run("Kim /tpas");
        assertTrue(list.contains("[Kim chat] TPA requests:"));
        assertTrue(list.contains("[Kim chat] - TPA to Ned [✘ Cancel]{run /tpacancel}"));
        assertTrue(list.contains("[Kim chat] - TPA from Lou [✔ Accept]{run /tpaaccept Lou} [✘ Deny]{run /tpadeny Lou}"));
        assertTrue(list.contains("[Kim chat] - TPA from Max [✔ Accept]{run /tpaaccept Max} [✘ Deny]{run /tpadeny Max}"));

        // Denying Lou tells only Lou; Max's request is untouched.
        List<String> denied = server.run("Kim /tpadeny Lou");
        assertTrue(denied.contains("[Kim actionbar] You denied the TPA request from Lou."));
        assertTrue(denied.contains("[Lou chat] Your TPA request has been denied."));
        assertFalse(denied.stream().anyMatch(line -> line.startsWith("[Max")));
        // A denied request can no longer be accepted.
        assertTrue(server.run("Kim /tpaaccept Lou").contains("[Kim actionbar] You don't have an active TPA request from Lou."));

        server.run("Lou /tpa Kim");
        // /tpadeny without a name denies each pending request and tells every sender.
        List<String> deniedAll = server.run("Kim /tpadeny");
        assertTrue(deniedAll.contains("[Lou chat] Your TPA request has been denied."));
        assertTrue(deniedAll.contains("[Max chat] Your TPA request has been denied."));
        assertTrue(deniedAll.contains("[Kim actionbar] You denied all TPA requests."));

        // /tpacancel withdraws Kim's own request, which Ned can then no longer accept.
        assertTrue(server.run("Kim /tpacancel").contains("[Kim actionbar] You cancelled your TPA request."));
        assertTrue(server.run("Ned /tpaaccept Kim").contains("[Ned actionbar] You don't have an active TPA request from Kim."));
        // With nothing sent or received, the list is replaced by a single actionbar message.
        assertTrue(server.run("Kim /tpas").contains("[Kim actionbar] You haven't received or sent any TPA requests."));
    }
}
