// Stand-in for Minecraft 1.21.11 (Mojang names): same names as the real API, for the members this mod calls.
// Only a player name or @s is understood.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public record EntitySelector(String playerName) {
    private static final SimpleCommandExceptionType NO_PLAYERS_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));

    public ServerPlayer findSinglePlayer(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = playerName.equals("@s") ? source.getPlayer() : source.getServer().getPlayerList().getPlayerByName(playerName);
        if (player == null) throw NO_PLAYERS_FOUND.create();
        return player;
    }
}
