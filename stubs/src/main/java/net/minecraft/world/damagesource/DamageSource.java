// Stand-in for Minecraft 1.21.11 (Mojang names): same names as the real API, for the members this mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/** causingEntity is null for damage that no entity dealt (a fall, fire). */
public class DamageSource {
    private final Entity causingEntity;

    public DamageSource(Entity causingEntity) { this.causingEntity = causingEntity; }

    public Entity getEntity() { return causingEntity; }
}
