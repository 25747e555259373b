// Stand-in for Minecraft 1.21.11 (Mojang names): same names as the real API, for the members this mod calls.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.Dynamic2CommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.Map;

/** A tick count: a number with an optional unit, d (24000 ticks), s (20 ticks) or t (1 tick). */
public class TimeArgument implements ArgumentType<Integer> {
    private static final Map<String, Integer> UNITS = Map.of("d", 24000, "s", 20, "t", 1, "", 1);
    private static final SimpleCommandExceptionType ERROR_INVALID_UNIT = new SimpleCommandExceptionType(new LiteralMessage("Invalid unit"));
    private static final Dynamic2CommandExceptionType ERROR_TICK_COUNT_TOO_LOW = new Dynamic2CommandExceptionType(
            (min, found) -> new LiteralMessage("The tick count must not be less than " + min + ", found " + found));

    private final int minimum;

    private TimeArgument(int minimum) { this.minimum = minimum; }

    public static TimeArgument time() { return time(0); }

    public static TimeArgument time(int minimum) { return new TimeArgument(minimum); }

    /**
     * Only parse is overridden; the game's class also suggests the units after a typed number.
     */
    @Override
    public Integer parse(StringReader reader) throws CommandSyntaxException {
        float amount = reader.readFloat();
        Integer unit = UNITS.get(reader.readUnquotedString());
        if (unit == null) throw ERROR_INVALID_UNIT.createWithContext(reader);
        int ticks = Math.round(amount * unit);
        if (ticks < minimum) throw ERROR_TICK_COUNT_TOO_LOW.createWithContext(reader, minimum, ticks);
        return ticks;
    }
}
