/*
 * Holds the player-facing texts for the back command, each built once as styled text, plus a
 * builder for the cooldown message.
 */
package com.galrizo.warputils.features.back.commands;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class BackMessages {
    private BackMessages() {}

    public static final class_5250 BACK_DISABLED = class_2561.method_43470("The back-command has been disabled!").method_27692(class_124.field_1061);
    public static final class_5250 NO_BACK = class_2561.method_43470("You have no where to go back to!").method_27692(class_124.field_1061);
    public static final class_5250 BACK_EXPIRED = class_2561.method_43470("Your ability to go back expired!").method_27692(class_124.field_1061);
    /**
     * Treats cooldown as ticks at 20 per second, so 21 ticks shows 2s and 20 shows 1s; the number
     * keeps its own style inside the outer text.
     */
    public static class_5250 onCooldown(int cooldown) {
        // Round up cooldown to the nearest second
        return class_2561.method_43470("Your ability to teleport back is still on cooldown (").method_10852(
                        class_2561.method_43470("" + (int) Math.ceil(cooldown / 20.0)).method_27692(class_124.field_1063))
                .method_27693("s).").method_27692(class_124.field_1080);
    }
    public static final class_5250 TELEPORTED = class_2561.method_43470("Teleported back.").method_27692(class_124.field_1065);
}
