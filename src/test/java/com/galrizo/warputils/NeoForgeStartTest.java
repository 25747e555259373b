/*
 * Drives the mod through a real NeoForge event bus. It constructs the mod, registers the static
 * handlers, posts command registration and server start, then has two players use the home
 * commands. It checks that /home returns a player to the saved spot after ticking, and that taking
 * damage from another player blocks a teleport once the cooldown is turned off.
 */
package com.galrizo.warputils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.Commands;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** FML's part played by hand: the @Mod class built, EventHandler's static handlers on a real bus. */
class NeoForgeStartTest {
    @TempDir
    Path gameFolder;

    @Test
    void theModRunsOnTheNeoForgeBus() {
        // The mod is constructed first so the common init has run before the bus delivers any
        // event.
        new NeoForgeWarpUtils();
        IEventBus bus = BusBuilder.builder().build();
        bus.register(EventHandler.class);
        List<String> lines = new ArrayList<>();
        MinecraftServer server = new MinecraftServer(gameFolder, lines::add);
        // Commands are registered before the server-start event and before any command is
        // performed, because those commands have to exist in the dispatcher.
        bus.post(new RegisterCommandsEvent(server.getCommands().getDispatcher(), Commands.CommandSelection.DEDICATED, null));
        bus.post(new ServerStartedEvent(server));
        ServerPlayer nia = join(server, "Nia", 10, 20);
        ServerPlayer rex = join(server, "Rex", 0, 0);

        // The home is saved at Nia's join position, 10, 64, 20.
        server.getCommands().performPrefixedCommand(nia.createCommandSourceStack(), "/sethome base");
        nia.setPos(300, 64, -40);
        server.getCommands().performPrefixedCommand(nia.createCommandSourceStack(), "/home base");
        // Ticks the bus so the configured teleport delay can run out before the result is checked.
        tick(bus, server, 61);
        assertTrue(lines.contains("[Nia actionbar] Teleported to base."), lines::toString);
        // She is back at the home's x and z even though she had moved to 300, -40.
        assertEquals(10, nia.getX());
        assertEquals(20, nia.getZ());

        // The cooldown is set to 0 from the server source, so the second /home cannot be refused
        // for the cooldown left by the first; only the combat check remains.
        server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), "/warputils config homes cooldown 0");
        // Damage caused by Rex marks Nia as in combat. No tick passes before the next command, so
        // the message still shows 3s left.
        bus.post(new LivingDamageEvent.Post(nia, new DamageSource(rex), 1));
        server.getCommands().performPrefixedCommand(nia.createCommandSourceStack(), "/home base");
        assertTrue(lines.contains("[Nia actionbar] You cannot teleport while in combat (3s left)."), lines::toString);
    }

    private static ServerPlayer join(MinecraftServer server, String name, double x, double z) {
        ServerPlayer player = new ServerPlayer(server.overworld(), name);
        player.setPos(x, 64, z);
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    /**
     * Each tick runs the server first and then posts the tick event to the mod's handlers.
     */
    private static void tick(IEventBus bus, MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
            bus.post(new ServerTickEvent.Post(() -> true, server));
        }
    }
}
