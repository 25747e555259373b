package com.galrizo.warputils.features.homes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrizo.warputils.TestServer;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HomesTest {
    @TempDir
    Path world;

    @Test
    void homeTakesThePlayerBackAfterTheDelay() {
        TestServer server = new TestServer(world);
        server.run("join Hana", "move Hana 10 64 20", "Hana /sethome base", "move Hana 300 64 -40", "Hana /home base");
        assertEquals(300, server.player("Hana").getX());

        assertTrue(server.run("tick 61").contains("[Hana actionbar] Teleported to base."));
        assertEquals(10, server.player("Hana").getX());
        assertEquals(20, server.player("Hana").getZ());
    }
}
