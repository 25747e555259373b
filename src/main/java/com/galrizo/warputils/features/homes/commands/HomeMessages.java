/*
 * Builds the chat components shown by the home commands. Fixed error texts are kept as shared
 * constants. Factory methods splice a home name, a count, a cooldown or a stored Location into
 * styled text. Each factory chains literal pieces, appends the variable part as a separately
 * styled child, and styles the root so the remaining plain pieces share one look. getHome also
 * attaches click actions that carry rename and delete commands for the listed home.
 */
package com.galrizo.warputils.features.homes.commands;

import com.galrizo.warputils.common.data.Location;

import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public final class HomeMessages {
    private HomeMessages() {
    }

    /**
     * Built once at class load, so every use hands out the same component instance. The factories
     * below build a new component on each call.
     */
    public static final class_5250 NO_HOMES = class_2561
            .method_43470("You are homeless.").method_27692(class_124.field_1061);

    /**
     * The cooldown is divided by 20 and rounded up to a whole number of seconds, so a leftover
     * fraction still reads as a full second. For example, 41 gives 2.05, which shows as "3s)", and
     * 0 shows "0s)".
     */
    public static class_5250 onCooldown(int cooldown) {
        return class_2561
                .method_43470("Your ability to teleport to a home is still on cooldown (")
                .method_10852(class_2561
                        .method_43470(Double.valueOf(
                                Math.ceil((double) cooldown / 20)).intValue()
                                + "").method_27692(class_124.field_1063))
                .method_27693("s).").method_27692(class_124.field_1080);
    }

    /**
     * The root carries its own style before the name child is appended, so the name keeps a
     * separate style.
     */
    public static class_5250 homeNotFound(String homeName) {
        return class_2561
                .method_43470("You do not have a home named ").method_27692(class_124.field_1061)
                .method_10852(class_2561
                        .method_43470(homeName).method_27692(class_124.field_1079));
    }

    /**
     * The final style call applies to the root, so "Home " and the appended " set." share it while
     * the name child keeps its own. defaultHomeSet follows the same shape.
     */
    public static class_5250 homeCreation(String homeName) {
        return class_2561
                .method_43470("Home ")
                .method_10852(class_2561
                        .method_43470(homeName).method_27692(class_124.field_1054))
                .method_27693(" set.").method_27692(class_124.field_1065);
    }

    public static class_5250 defaultHomeSet(String homeName) {
        return class_2561
                .method_43470("Home ")
                .method_10852(class_2561
                        .method_43470(homeName).method_27692(class_124.field_1054))
                .method_27693(" set as default.").method_27692(class_124.field_1065);
    }

    public static class_5250 teleported(String homeName) {
        return class_2561
                .method_43470("Teleported to ").method_27692(class_124.field_1065)
                .method_10852(class_2561
                        .method_43470(homeName).method_27692(class_124.field_1054));
    }

    public static class_5250 homeDeletion(String homeName) {
        return class_2561
                .method_43470(homeName).method_27692(class_124.field_1054)
                .method_10852(class_2561
                        .method_43470(" deleted.").method_27692(class_124.field_1065));
    }

    /**
     * newHomeName is appended as plain text with no style of its own, so it takes the root's
     * style, the same as the current name. The two connecting pieces are styled separately.
     */
    public static class_5250 homeRenamingSuccessful(String currentHomeName, String newHomeName) {
        return class_2561
                .method_43470(currentHomeName).method_27692(class_124.field_1054)
                .method_10852(class_2561
                        .method_43470(" was renamed to ").method_27692(class_124.field_1065))
                .method_27693(newHomeName)
                .method_10852(class_2561
                        .method_43470(".").method_27692(class_124.field_1065));
    }

    public static final class_5250 HOME_RENAMING_UNSUCCESSFUL = class_2561.method_43470(
            "Both names are the same!")
            .method_27692(class_124.field_1061);

    /**
     * Produces a three-line entry, with a trailing newline so consecutive entries stay separated.
     * Line one is the name plus an optional "(default) " tag. Line two is the coordinates rounded
     * to one decimal place, for example 10.24, 64, -3.5 shows "[⚐ 10.2, 64.0, -3.5]", followed by
     * the dimension. Line three holds the buttons: Edit carries "/renamehome <name> " with a
     * trailing space so the new name can follow directly, and Delete carries "/delhome <name>".
     */
    public static class_5250 getHome(String homeName, Location home, boolean defaultHome) {

        return class_2561
                .method_43470("- ⌂" + homeName + " ").method_27692(class_124.field_1054)
                .method_10852(class_2561
                        .method_43470(defaultHome ? "(default) " : "").method_27692(class_124.field_1065))
                .method_27693("\n   | ")
                .method_10852(class_2561
                        .method_43470(
                                String.format("[⚐ %.1f, %.1f, %.1f] ", home.pos().method_10216(), home.pos().method_10214(),
                                        home.pos().method_10215())).method_27692(class_124.field_1075))
                .method_10852(class_2561.method_43470(String.format("[₪ %s]", home.dimension()))
                        .method_27692(class_124.field_1076))
                .method_27693("\n   | ")
                .method_10852(class_2561
                        .method_43470("[✎ Edit]").method_27692(class_124.field_1060)
                        .method_27694(style -> style
                                .method_10958(new class_2558(class_2558.class_2559.field_11745,
                                        "/renamehome " + homeName + " "))))
                .method_27693(" ").method_10852(class_2561
                        .method_43470("[✘ Delete]").method_27692(class_124.field_1061)
                        .method_27694(style -> style
                                .method_10958(new class_2558(class_2558.class_2559.field_11745,
                                        "/delhome " + homeName))))
                .method_27693("\n");
    }

    /**
     * The figure shown is the excess over the limit, and the noun is singular only when that
     * excess is exactly 1. For example, 7 homes against a limit of 5 reads "2 homes", and 6
     * against 5 reads "1 home".
     */
    public static class_5250 toManyHomes(int homeCount, int maxHomeCount) {
        return class_2561
                .method_43470("You have ")
                .method_10852(class_2561
                        .method_43470((homeCount - maxHomeCount) + " ").method_27692(class_124.field_1079))
                .method_27693((homeCount - maxHomeCount) == 1 ? "home" : "homes")
                .method_27693(" more than the maximum amount!").method_27692(class_124.field_1061);
    }

    public static final class_5250 MAX_HOME_COUNT_REACHED = class_2561
            .method_43470("You reached the limit of homes you can have!").method_27692(class_124.field_1061);

    public static final class_5250 HOMES_DISABLED = class_2561
            .method_43470("The home-commands have been disabled!").method_27692(class_124.field_1061);

    public static final class_5250 NAME_IS_BLANK = class_2561
            .method_43470("The home name is blank!").method_27692(class_124.field_1061);

}
