/*
 * Builds the chat components for TPA requests: fixed status texts as public static fields, and
 * factories that insert a player name or a cooldown. The listing and notification factories attach
 * click actions carrying /tpaaccept, /tpadeny or /tpacancel, so a player can answer a request from
 * chat. Styling follows one pattern: a styled root, names and buttons as children with their own
 * style, and plain appended text inheriting the root style.
 */
package com.galrizo.warputils.features.tpas.commands;

import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;

public class TpaMessages {

    private TpaMessages() {
    }

    /**
     * These fields are built once at class load, so each use hands out the same component
     * instance.
     */
    public static class_5250 ALL_TPAS_ACCEPTED = class_2561
            .method_43470("You accepted all TPA requests").method_27692(class_124.field_1065);
    public static class_5250 ALL_TPAS_DENIED = class_2561
            .method_43470("You denied all TPA requests").method_27692(class_124.field_1065);
    public static class_5250 NO_TPAS_SENT_OR_RECEIVED = class_2561
            .method_43470("You haven't received or sent any TPA requests").method_27692(class_124.field_1061);

    public static class_5250 NO_TPA_RECEIVED = class_2561
            .method_43470("You don't have any active TPA requests").method_27692(class_124.field_1061);
    public static class_5250 NO_TPA_RECEIVED_FROM = class_2561
            .method_43470("You don't have an active TPA request from this player").method_27692(class_124.field_1061);
    public static class_5250 NO_TPA_SENT = class_2561
            .method_43470("You haven't sent a TPA request").method_27692(class_124.field_1061);
    public static class_5250 SELF_TPA = class_2561
            .method_43470("You cannot send a TPA request to yourself").method_27692(class_124.field_1061);

    public static class_5250 TPA_ACCEPTED_SENDER = class_2561
            .method_43470("Your TPA request has been accepted").method_27692(class_124.field_1065);
    public static class_5250 TPA_CANCELLED_SENDER = class_2561
            .method_43470("You cancelled the TPA request").method_27692(class_124.field_1065);
    public static class_5250 TPA_COMMAND_DISABLED = class_2561
            .method_43470("The TPA-commands has been disabled").method_27692(class_124.field_1061);
    public static class_5250 TPA_DENIED_SENDER = class_2561
            .method_43470("Your TPA requests have been denied").method_27692(class_124.field_1065);
    public static class_5250 TPA_EXPIRED = class_2561
            .method_43470("Your Tpa request expired!").method_27692(class_124.field_1065);

    /**
     * The cancel button carries /tpacancel with no player name. The accept and deny buttons in
     * listTpaFrom, by contrast, name the sender.
     */
    public static class_5250 listTpaTo(String receiverName) {
        return class_2561
                .method_43470("TPA to ").method_27692(class_124.field_1065)
                .method_10852(class_2561
                        .method_43470(receiverName + " ").method_27692(class_124.field_1054))
                .method_10852(class_2561
                        .method_43470("[✘ Cancel]").method_27692(class_124.field_1061)
                        .method_27694(style -> style.method_10958(new class_2558(
                                class_2558.class_2559.field_11750,
                                "/tpacancel"))));
    }

    /**
     * Offers the same buttons as tpaReceived but takes the sender's name as a plain String. It
     * adds a leading "- " so the line reads as a list item.
     */
    public static class_5250 listTpaFrom(String senderName) {
        return class_2561
                .method_43470("- TPA from ").method_27692(class_124.field_1065)
                .method_10852(class_2561
                        .method_43470(senderName + " ").method_27692(class_124.field_1054))
                .method_10852(class_2561
                        .method_43470("[✔ Accept]").method_27692(class_124.field_1060)
                        .method_27694(style -> style.method_10958(new class_2558(
                                class_2558.class_2559.field_11750,
                                "/tpaaccept " + senderName))))
                .method_27693(" ")
                .method_10852(class_2561
                        .method_43470("[✘ Deny]").method_27692(class_124.field_1061)
                        .method_27694(style -> style.method_10958(new class_2558(
                                class_2558.class_2559.field_11750,
                                "/tpadeny " + senderName))));
    }

    /**
     * Matches the home cooldown message: the value is divided by 20 and rounded up, so 1 gives 1,
     * 20 gives 1 and 21 gives 2.
     */
    public static class_5250 onCooldown(int cooldown) {
        return class_2561
                .method_43470("Your ability to send a TPA request is still on cooldown (")
                .method_10852(class_2561
                        .method_43470(Double.valueOf(
                                Math.ceil((double) cooldown / 20)).intValue() + "").method_27692(class_124.field_1063))
                .method_27693("s).").method_27692(class_124.field_1080);
    }

    /**
     * The name component is flattened to its plain string and restyled, so any style it carried is
     * dropped.
     */
    public static class_5250 teleported(class_2561 playerName) {
        return class_2561
                .method_43470("Teleported to ").method_27692(class_124.field_1065)
                .method_10852(class_2561
                        .method_43470(playerName.getString()).method_27692(class_124.field_1054));
    }

    /**
     * tpaAcceptedReceiver and tpaDeniedReceiver share one shape: styled lead text with the sender
     * name appended as a separately styled child.
     */
    public static class_5250 tpaAcceptedReceiver(String senderName) {
        return class_2561
                .method_43470("You accepted the TPA requests from ").method_27692(class_124.field_1065)
                .method_10852(class_2561
                        .method_43470(senderName).method_27692(class_124.field_1054));
    }

    /**
     * The root starts unstyled. The closing style call styles the root and the appended " has been
     * cancelled", while the name child keeps its own style.
     */
    public static class_5250 tpaCancelledReceiver(String senderName) {
        return class_2561
                .method_43470("The TPA request from ")
                .method_10852(class_2561
                        .method_43470(senderName).method_27692(class_124.field_1054))
                .method_27693(" has been cancelled").method_27692(class_124.field_1065);
    }

    public static class_5250 tpaDeniedReceiver(String senderName) {
        return class_2561
                .method_43470("You denied the TPA requests from ").method_27692(class_124.field_1065)
                .method_10852(class_2561
                        .method_43470(senderName).method_27692(class_124.field_1054));
    }

    /**
     * The sender's display name is read from method_5477 three times: once for the label and once
     * for each button's command argument.
     */
    public static class_5250 tpaReceived(class_3222 sender) {
        return class_2561
                .method_43470("Received TPA from ").method_27692(class_124.field_1065)
                .method_10852(class_2561
                        .method_43470(sender.method_5477().getString() + " ").method_27692(class_124.field_1054))
                .method_10852(class_2561
                        .method_43470("[✔ Accept]").method_27692(class_124.field_1060)
                        .method_27694(style -> style.method_10958(new class_2558(
                                class_2558.class_2559.field_11750,
                                "/tpaaccept " + sender.method_5477().getString()))))
                .method_27693(" ")
                .method_10852(class_2561
                        .method_43470("[✘ Deny]").method_27692(class_124.field_1061)
                        .method_27694(style -> style.method_10958(new class_2558(
                                class_2558.class_2559.field_11750,
                                "/tpadeny " + sender.method_5477().getString()))));
    }

    /**
     * Names the receiver and offers the same argument-free cancel button as listTpaTo.
     */
    public static class_5250 tpaSend(class_3222 receiver) {
        return class_2561
                .method_43470("TPA was sent to ").method_27692(class_124.field_1065)
                .method_10852(class_2561
                        .method_43470(receiver.method_5477().getString() + " ").method_27692(class_124.field_1054))
                .method_10852(class_2561
                        .method_43470("[✘ Cancel]").method_27692(class_124.field_1061)
                        .method_27694(style -> style.method_10958(new class_2558(
                                class_2558.class_2559.field_11750,
                                "/tpacancel"))));
    }

}
