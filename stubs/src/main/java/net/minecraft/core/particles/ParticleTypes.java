// Stand-in for Minecraft 1.21.11 (Mojang names): same names as the real API, for the members this mod calls.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /**
     * Each constant here is only a name, not a particle type registered with the game.
     */
    public static final SimpleParticleType ENCHANT = new SimpleParticleType("enchant");
    public static final SimpleParticleType PORTAL = new SimpleParticleType("portal");
    public static final SimpleParticleType REVERSE_PORTAL = new SimpleParticleType("reverse_portal");
    public static final SimpleParticleType FLAME = new SimpleParticleType("flame");
    public static final SimpleParticleType END_ROD = new SimpleParticleType("end_rod");
    public static final SimpleParticleType ELECTRIC_SPARK = new SimpleParticleType("electric_spark");
    public static final SimpleParticleType SMOKE = new SimpleParticleType("smoke");
    public static final SimpleParticleType SONIC_BOOM = new SimpleParticleType("sonic_boom");

    private ParticleTypes() {}
}
