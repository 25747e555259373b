package com.galrizo.warputils.common.abstraction.objects;

import com.galrizo.warputils.common.data.Location;
import com.galrizo.warputils.common.data.Vector3d;

import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;

/**
 * The mod's view of an online player; every call reads the wrapped player as it is now.
 */
public class ServerPlayerWrapper {

    private final ServerPlayer player;

    public ServerPlayerWrapper(ServerPlayer player) {
        this.player = player;
    }

    public UUID getUUID() {
        return player.getUUID();
    }

    public String getName() {
        return player.getName().getString();
    }

    public Location getLocation() {
        return new Location(getLevel().dimension().identifier().toString(),
                new Vector3d(player.getX(), player.getY(), player.getZ()), player.getYRot(), player.getXRot());
    }

    public ServerLevel getLevel() {
        return player.level();
    }

    /**
     * Game time in ticks, the clock that cooldowns, backs and locks are measured against.
     */
    public long getTime() {
        return getLevel().getGameTime();
    }

    public MinecraftServer getServer() {
        return getLevel().getServer();
    }

    /**
     * Moves the player to the location, into its dimension when that differs.
     */
    public void teleport(Location location) {
        ServerLevel level = getServer().getLevel(ResourceKey.create(Registries.DIMENSION, Identifier.parse(location.dimension())));
        player.teleportTo(level, location.pos().x(), location.pos().y(), location.pos().z(), Set.of(),
                location.yaw(), location.pitch(), true);
    }

    public boolean closeTo(Vector3d pos, double distance) {
        return player.distanceToSqr(pos.x(), pos.y(), pos.z()) <= distance * distance;
    }

    /**
     * overlay true shows the message on the action bar instead of the chat.
     */
    public void sendMessage(Component message, boolean overlay) {
        player.sendSystemMessage(message, overlay);
    }

    public Location getWorldSpawn() {
        LevelData.RespawnData spawn = getServer().overworld().getRespawnData();
        BlockPos pos = spawn.pos();
        return new Location(Level.OVERWORLD.identifier().toString(),
                new Vector3d(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5), spawn.yaw(), spawn.pitch());
    }
}
