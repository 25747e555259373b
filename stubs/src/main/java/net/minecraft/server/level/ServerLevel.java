// Stand-in for Minecraft 1.21.11 (Mojang names): same names as the real API, for the members this mod calls.
// Flat terrain: the ground is at SURFACE_Y everywhere. Particles are counted, not drawn.
package net.minecraft.server.level;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.LevelData;

public class ServerLevel extends Level {
    public static final int SURFACE_Y = 64;

    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final Map<String, Integer> particles = new TreeMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionDataStorage dataStorage) {
        super(dimension);
        this.server = server;
        this.dataStorage = dataStorage;
    }

    public MinecraftServer getServer() { return server; }

    @Override
    public long getGameTime() { return server.getGameTime(); }

    public DimensionDataStorage getDataStorage() { return dataStorage; }

    public LevelData.RespawnData getRespawnData() { return new LevelData.RespawnData(new BlockPos(0, SURFACE_Y, 0), 0, 0); }

    public LevelChunk getChunkAt(BlockPos pos) { return new LevelChunk(); }

    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.getX(), SURFACE_Y, pos.getZ()); }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
            double xDist, double yDist, double zDist, double speed) {
        particles.merge(type.name(), count, Integer::sum);
        return 1;
    }

    /** The particles sent since the last call, as "name xCount" parts, or null when none were. */
    public String takeParticleCounts() {
        if (particles.isEmpty()) return null;
        StringBuilder out = new StringBuilder();
        particles.forEach((name, count) -> out.append(out.isEmpty() ? "" : ", ").append(name).append(" x").append(count));
        particles.clear();
        return out.toString();
    }
}
