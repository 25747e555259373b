/*
 * Holds the fixed chat texts that the delay system sends when a pending teleport starts or is
 * cancelled, built once as static constants and reused for every send.
 */
package com.galrizo.warputils.utils;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public final class Messages
{
    private Messages() {} // Utility class

    public static final class_5250 DELAY_CANCELLED = class_2561.method_43470("Your previous delay was cancelled!").method_27692(class_124.field_1061);
    public static final class_5250 TELEPORTATION_CANCELLED = class_2561.method_43470("Your teleportation has been cancelled!").method_27692(class_124.field_1061);
    public static final class_5250 TELEPORTING = class_2561.method_43470("Teleporting... ").method_27692(class_124.field_1065);
}
