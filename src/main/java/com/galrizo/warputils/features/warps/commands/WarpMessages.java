package com.galrizo.warputils.features.warps.commands;

import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

/**
 * The utility class for creating messages to send back to the player for "Warps"
 */
public final class WarpMessages {

    private WarpMessages() {}; //The utility classes might not require a public constructor, so we make it private

    /**
     * Creates a message with an amount of cooldown time
     *
     * @param cooldown The amount of cooldown time
     * @return A message with the inputted cooldown amount
     */
    public static class_5250 onCooldown(int cooldown) {
        // Divides by 20 and rounds up, so a non-zero cooldown never shows as 0. For example 41
        // shows as 3, anything from 1 to 20 shows as 1, and 0 shows as 0.
        return class_2561.method_43470("Your ability to warp is still on cooldown (").method_10852(class_2561.method_43470("" + (int) Math.ceil((double) cooldown / 20)).method_27692(class_124.field_1063)).method_27693("s).").method_27692(class_124.field_1080);
    }

    public static class_5250 WARPS_DISABLED = class_2561.method_43470("The warp-commands have been disabled!").method_27692(class_124.field_1061);

    /**
     * Creates a message for when a warp is not found
     *
     * @param warpName The name of the warp not found
     * @return Returns the message for a warp being not found
     */
    public static class_5250 warpNotFound(String warpName) {
        return class_2561.method_43470("There is no warp named ").method_27692(class_124.field_1061).method_10852(class_2561.method_43470(warpName).method_27692(class_124.field_1079));
    }

    /**
     * Creates a message for when a warp is created
     *
     * @param warpName The name of the warp created
     * @return Returns a message for after a warp has been created
     */
    public static class_5250 warpCreated(String warpName) {
        return class_2561.method_43470("Warp ").method_10852(class_2561.method_43470(warpName).method_27692(class_124.field_1054)).method_27693(" set.").method_27692(class_124.field_1065);
    }

    /**
     * Creates a message for after a player has warped to a warp
     *
     * @param warpName The name of the warp the player warped to
     * @return Returns a message for after a player has warped to a warp
     */
    public static class_5250 warped(String warpName) {
        return class_2561.method_43470("Warped to ").method_27692(class_124.field_1065).method_10852(class_2561.method_43470(warpName).method_27692(class_124.field_1054));
    }

    /**
     * The message to be sent back to the user if renaming the warp has not succeeded
     */
    public static final class_5250 RENAMING_UNSUCCESSFUL = class_2561.method_43470("Both names are the same!").method_27692(class_124.field_1061);

    /**
     * Creates a message for when renaming a warp has successfully been done
     *
     * @param currentName The current name of the warp to be renamed
     * @param newName     The new name of the warp
     * @return Returns a message for after a warp has been renamed
     */
    public static class_5250 renamingSuccessful(String currentName, String newName) {
        return class_2561.method_43470(currentName).method_27692(class_124.field_1054).method_10852(class_2561.method_43470(" was renamed to ").method_27692(class_124.field_1065)).method_27693(newName).method_10852(class_2561.method_43470(".").method_27692(class_124.field_1065));
    }

    /**
     * Creates a message for when a warp has been deleted
     *
     * @param warpName The name of the deleted warp
     * @return Returns a message for after a warp has been deleted
     */
    public static class_5250 warpDeletion(String warpName) {
        return class_2561.method_43470(warpName).method_27692(class_124.field_1054).method_10852(class_2561.method_43470(" deleted.").method_27692(class_124.field_1065));
    }

    /**
     * Creates a message to be sent when a player requests to see the warps and what they contain
     *
     * @param warpName The name of the warp to return information about
     * @param operator Whether edit and delete buttons should be added
     * @return Returns a message with information about the inputted warp
     */
    public static class_5250 getWarp(String warpName, boolean operator) {
        // Every entry starts with "- " and ends with a space after the name. Callers put one entry
        // per warp together.
        class_5250 warpMessage = class_2561.method_43470("- " + warpName + " ").method_27692(class_124.field_1054);
        if (operator) {
            // Only operators get the edit and delete buttons, and only this branch appends the
            // newline, so plain entries end with the space instead. The rename command text keeps
            // a trailing space after the name so a new name can be typed after it. The delete
            // command text is complete as built.
            warpMessage.method_10852(
                            class_2561.method_43470("[✎ Edit]").method_27692(class_124.field_1060).method_27694(style -> style.method_10958(new class_2558(class_2558.class_2559.field_11745, "/renamewarp " + warpName + " ")))
                    ).method_27693(" ")
                    .method_10852(
                            class_2561.method_43470("[✘ Delete]").method_27692(class_124.field_1061).method_27694(style -> style.method_10958(new class_2558(class_2558.class_2559.field_11745, "/delwarp " + warpName)))
                    ).method_27693("\n");
        }
        return warpMessage;
    }

    /**
     * A message for when there are no warps
     */
    public static final class_5250 NO_WARPS = class_2561.method_43470("No warps found.").method_27692(class_124.field_1061);

    /**
     * a message for when a warp name is blank
     */
    public static final class_5250 NAME_IS_BLANK = class_2561.method_43470("The warp name is blank!").method_27692(class_124.field_1061);

    /**
     * A message for when a player is warping to a warp
     */
    public static final class_5250 WARPING = class_2561.method_43470("Warping... ").method_27692(class_124.field_1065);
}
