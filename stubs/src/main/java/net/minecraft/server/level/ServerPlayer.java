// Stand-in for Minecraft 1.21.11 (Mojang names): same names as the real API, for the members this mod calls.
// Messages, teleports and moves are printed to the server's console output.
package net.minecraft.server.level;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name) {
        super(level, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }

    @Override
    public ServerLevel level() { return (ServerLevel) level; }

    public void setServerLevel(ServerLevel level) { this.level = level; }

    public MinecraftServer getServer() { return level().getServer(); }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(getServer(), this, getServer().getPlayerList().getPermissionLevel(this));
    }

    /**
     * The relatives and resetCamera arguments are ignored, and x, y, z are always set as absolute;
     * the game treats flagged axes as offsets.
     */
    public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<Relative> relatives, float yRot, float xRot, boolean resetCamera) {
        this.level = level;
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
        getServer().log("[%s teleported] %s %.2f %.2f %.2f".formatted(getName().getString(), level.dimension().identifier(), x, y, z));
        return true;
    }

    public void sendSystemMessage(Component message) { sendSystemMessage(message, false); }

    public void sendSystemMessage(Component message, boolean overlay) {
        getServer().log("[" + getName().getString() + (overlay ? " actionbar] " : " chat] ") + MinecraftServer.render(message));
    }
}
