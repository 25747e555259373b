/*
 * Checks the mod's JSON config file end to end. A shared file holding a bad value, a changed value
 * and missing keys and categories is written before all tests and deleted after them. A TestServer
 * reading it must rewrite the file with each bad or missing entry replaced by its default, while
 * valid entries stay and take effect. Operators can then change a value per world: it survives a
 * restart but does not reach a new world, where "default" means the file's value. The last test
 * builds a file from scratch through JsonConfigFactory.
 */
package com.galrizo.warputils.common.abstraction.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrizo.warputils.TestServer;
import com.galrizo.warputils.common.abstraction.config.categories.SimpleConfigCategory;
import com.galrizo.warputils.common.abstraction.config.fileManagement.JsonConfigFactory;
import com.galrizo.warputils.features.general.GeneralConfig;
import com.galrizo.warputils.features.homes.HomesConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod reads config/warputils_config.json (under the working directory) once, at the first server. */
class ConfigTest {
    /**
     * Relative to the working directory, so it is the same file the mod opens; the class writes it
     * once for all its tests.
     */
    private static final Path FILE = Path.of("config", "warputils_config.json");

    /**
     * A fresh world directory per test, so values set in one test's world never reach another
     * test.
     */
    @TempDir
    Path world;

    @BeforeAll
    static void writeConfigFile() throws IOException {
        // Files.writeString fails when the config directory does not exist, so it is created
        // first.
        Files.createDirectories(FILE.getParent());
        // An invalid general delay, a changed home limit, homes.disableHomes and every other category missing
        Files.writeString(FILE, """
                {"config": {
                  "general": {"cooldown": 1200, "delay": "soon", "messageTarget": "actionbar", "delayProgressDisplay": "percentage"},
                  "homes": {"cooldown": -1, "delay": -1, "maxHomeCount": 2, "interDimTP": true}
                }}""");
    }

    @AfterAll
    static void deleteConfigFile() throws IOException {
        // deleteIfExists does not fail when the file is already gone; the config directory itself
        // is left in place.
        Files.deleteIfExists(FILE);
    }

    /**
     * Every category in the file sits under a top-level "config" object, so callers get that
     * object directly.
     */
    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonObject("config");
    }

    @Test
    void theFileIsMendedAndItsValidValuesKept() throws IOException {
        TestServer server = new TestServer(world);
        JsonObject config = read(FILE);
        // "soon" is not a number, so the delay is replaced by the built-in 60 that the last test
        // also finds in a fresh file.
        assertEquals(60, config.getAsJsonObject("general").get("delay").getAsInt());
        assertEquals(2, config.getAsJsonObject("homes").get("maxHomeCount").getAsInt());
        // disableHomes was absent from the homes category and has been added with false.
        assertEquals(false, config.getAsJsonObject("homes").get("disableHomes").getAsBoolean());
        // The tpr category was missing entirely and is written out whole, with a cooldown of
        // 24000.
        assertEquals(24000, config.getAsJsonObject("tpr").get("cooldown").getAsInt());

        // The file's values are in force
        assertTrue(server.run("/warputils config general delay").contains("[server] Gamerule delay is currently set to: 60"));
        // With maxHomeCount 2 from the file, the third /sethome is refused, so the list shows 2 of
        // 2.
        List<String> out = server.run("join Fay", "Fay /sethome a", "Fay /sethome b", "Fay /sethome c", "Fay /homes");
        assertTrue(out.contains("[Fay chat] Your homes (2/2):"));
    }

    @Test
    void onlyOperatorsSetAValueWhichStaysWithItsWorld(@TempDir Path otherWorld) {
        TestServer server = new TestServer(world);
        server.run("join Cal");
        // A player without operator rights may read a value.
        assertEquals(List.of("[Cal chat] Gamerule maxHomeCount is currently set to: 2"),
                server.run("Cal /warputils config homes maxHomeCount"));
        // Setting a number or "default" is refused for a non-operator, both with the parser's
        // "Incorrect argument" reply.
        assertTrue(server.run("Cal /warputils config homes maxHomeCount 4").contains("[Cal chat] Incorrect argument for command"));
        assertTrue(server.run("Cal /warputils config homes maxHomeCount default").contains("[Cal chat] Incorrect argument for command"));

        // The console can set it; after a restart the 4 is back, so the value is stored with the
        // world.
        server.run("/warputils config homes maxHomeCount 4", "restart");
        assertEquals(List.of("[server] Gamerule maxHomeCount is currently set to: 4"),
                server.run("/warputils config homes maxHomeCount"));

        // A new world starts from the file, and default is the file's value, not the built-in 5
        TestServer other = new TestServer(otherWorld);
        // The other world shows the file's 2, not the 4 set in the first world.
        assertEquals(List.of("[server] Gamerule maxHomeCount is currently set to: 2"),
                other.run("/warputils config homes maxHomeCount"));
        // 7 is accepted, then "default" restores 2 from the file rather than the built-in 5.
        assertEquals(List.of("[server] Gamerule maxHomeCount is now set to: 7", "[server] Gamerule maxHomeCount is now set to: 2"),
                other.run("/warputils config homes maxHomeCount 7", "/warputils config homes maxHomeCount default"));
    }

    @Test
    void aMissingFileIsCreatedWithEveryDefault() throws IOException {
        // A separate file name keeps this test away from the shared file written in
        // writeConfigFile.
        Path file = Path.of("config", "warputils_created.json");
        Files.deleteIfExists(file);
        try {
            // The root category "config" holds general and homes, and its validateOrSetDefault
            // fills the new file with their built-in values.
            new JsonConfigFactory("warputils_created").create(new SimpleConfigCategory("config")
                    .add(GeneralConfig.category).add(HomesConfig.category)::validateOrSetDefault);
            JsonObject config = read(file);
            assertEquals(60, config.getAsJsonObject("general").get("delay").getAsInt());
            assertEquals("actionbar", config.getAsJsonObject("general").get("messageTarget").getAsString());
            // The built-in limit is 5, unlike the 2 the shared file sets.
            assertEquals(5, config.getAsJsonObject("homes").get("maxHomeCount").getAsInt());
        } finally {
            // The finally block deletes the file even when an assertion above fails.
            Files.deleteIfExists(file);
        }
    }
}
