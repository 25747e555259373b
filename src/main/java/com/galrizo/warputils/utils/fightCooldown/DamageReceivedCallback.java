/*
 * Defines an event whose listeners run in registration order with the player and the damage
 * source. The first result other than class_1269.field_5811 stops the loop and is returned.
 */
package com.galrizo.warputils.utils.fightCooldown;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1657;

public interface DamageReceivedCallback {
    Event<DamageReceivedCallback> EVENT = EventFactory.createArrayBacked(DamageReceivedCallback.class,
            (listeners) -> (player, source)-> {
                for (DamageReceivedCallback listener: listeners) {
                    class_1269 result = listener.attacked(player, source);

                    if (result != class_1269.field_5811) {
                        return result;
                    }
                }

                // That value is also the result when there are no listeners or when every listener
                // passes it on.
                return class_1269.field_5811;
            }
    );

    class_1269 attacked(class_1657 player, class_1282 source);
}
