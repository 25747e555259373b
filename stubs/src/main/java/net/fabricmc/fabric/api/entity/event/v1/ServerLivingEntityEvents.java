// Stand-in for the Fabric Loader / Fabric API: same names as the real API, for the members this mod calls.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * Only AFTER_DAMAGE and AFTER_DEATH exist here, while Fabric's class also offers events such as
 * ALLOW_DAMAGE and ALLOW_DEATH.
 */
public final class ServerLivingEntityEvents {
    public static final Event<AfterDamage> AFTER_DAMAGE = EventFactory.createArrayBacked(AfterDamage.class,
            callbacks -> (entity, source, baseDamageTaken, damageTaken, blocked) -> {
                for (AfterDamage callback : callbacks) callback.afterDamage(entity, source, baseDamageTaken, damageTaken, blocked);
            });

    public static final Event<AfterDeath> AFTER_DEATH = EventFactory.createArrayBacked(AfterDeath.class,
            callbacks -> (entity, source) -> {
                for (AfterDeath callback : callbacks) callback.afterDeath(entity, source);
            });

    private ServerLivingEntityEvents() {}

    @FunctionalInterface
    public interface AfterDamage {
        void afterDamage(LivingEntity entity, DamageSource source, float baseDamageTaken, float damageTaken, boolean blocked);
    }

    @FunctionalInterface
    public interface AfterDeath {
        void afterDeath(LivingEntity entity, DamageSource damageSource);
    }
}
