/*
 * Sends a player a two-part line naming their current charge, teleport or arrival selection. Each
 * method looks the value up in EffectsManager by player.method_5667() and passes the text to
 * FeedbackManager.sendPlayerFeedback. The label is styled with class_124.field_1065 and the
 * appended value with class_124.field_1054.
 */
package com.galrizo.warputils.effects.config;

import com.galrizo.warputils.effects.EffectsManager;
import com.galrizo.warputils.utils.FeedbackManager;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class EffectMessages {
    private EffectMessages() { }

    /**
     * The value shown is the toString() of whatever EffectsManager.getChargeEffect returns at call
     * time, so it reflects any change the calling command has just made.
     */
    public static void getChargeEffect(class_3222 player) {
        FeedbackManager.sendPlayerFeedback(player,
            class_2561.method_43470("Your selected delay effect is: ")
                .method_27692(class_124.field_1065)
                .method_10852(
                    class_2561.method_43470(EffectsManager.getChargeEffect(player.method_5667()).toString())
                    .method_27692(class_124.field_1054)));
    }

    /**
     * Same layout as getChargeEffect, reading EffectsManager.getTeleportEffect.
     */
    public static void getTeleportEffect(class_3222 player) {
        FeedbackManager.sendPlayerFeedback(player,
            class_2561.method_43470("Your selected teleportation effect is: ")
                .method_27692(class_124.field_1065)
                .method_10852(
                    class_2561.method_43470(EffectsManager.getTeleportEffect(player.method_5667()).toString())
                    .method_27692(class_124.field_1054)));
    }

    /**
     * Same layout as getChargeEffect, reading EffectsManager.getArrivalEffect.
     */
    public static void getArrivalEffect(class_3222 player) {
        FeedbackManager.sendPlayerFeedback(player,
            class_2561.method_43470("Your selected arrival effect is: ")
                .method_27692(class_124.field_1065)
                .method_10852(
                    class_2561.method_43470(EffectsManager.getArrivalEffect(player.method_5667()).toString())
                    .method_27692(class_124.field_1054)));
    }
}
