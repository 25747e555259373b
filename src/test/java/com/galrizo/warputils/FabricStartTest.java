package com.galrizo.warputils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;

import org.junit.jupiter.api.Test;

/**
 * The main entrypoint is run by every TestServer test; the client one, which the console host never
 * runs, is checked here: Fabric would fail on a client that cannot load it.
 */
class FabricStartTest {
    @Test
    void fabricModJsonNamesTheMainAndClientEntrypoints() throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(getClass().getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        assertEquals(WarpUtils.class.getName(), entrypoints.getAsJsonArray("main").get(0).getAsString());
        Class<?> client = Class.forName(entrypoints.getAsJsonArray("client").get(0).getAsString());
        assertTrue(ClientModInitializer.class.isAssignableFrom(client));
        ((ClientModInitializer) client.getDeclaredConstructor().newInstance()).onInitializeClient();
    }
}
