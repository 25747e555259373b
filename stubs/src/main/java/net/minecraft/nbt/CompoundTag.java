// Stand-in for Minecraft 1.21.11 (Mojang names): same names as the real API, for the members this mod calls.
// Saved to disk in the stand-in's own simple format (write/read below), not the game's NBT format.
package net.minecraft.nbt;

import com.mojang.serialization.Codec;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class CompoundTag implements Tag {
    public static final Codec<CompoundTag> CODEC = new Codec<>() {
        public Object encode(CompoundTag value) { return value; }

        public CompoundTag decode(Object plain) { return (CompoundTag) plain; }
    };

    /**
     * Values are held as boxed numbers, strings and nested tags, not as the game's Tag objects.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void putByte(String key, byte value) { values.put(key, value); }

    public void putShort(String key, short value) { values.put(key, value); }

    public void putInt(String key, int value) { values.put(key, value); }

    public void putLong(String key, long value) { values.put(key, value); }

    public void putFloat(String key, float value) { values.put(key, value); }

    public void putDouble(String key, double value) { values.put(key, value); }

    public void putBoolean(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }

    public void putString(String key, String value) { values.put(key, value); }

    public Tag put(String key, Tag tag) { return (Tag) values.put(key, tag); }

    private Optional<Number> number(String key) {
        return values.get(key) instanceof Number n ? Optional.of(n) : Optional.empty();
    }

    public Optional<Byte> getByte(String key) { return number(key).map(Number::byteValue); }

    public Optional<Short> getShort(String key) { return number(key).map(Number::shortValue); }

    public Optional<Integer> getInt(String key) { return number(key).map(Number::intValue); }

    public Optional<Long> getLong(String key) { return number(key).map(Number::longValue); }

    public Optional<Float> getFloat(String key) { return number(key).map(Number::floatValue); }

    public Optional<Double> getDouble(String key) { return number(key).map(Number::doubleValue); }

    public Optional<Boolean> getBoolean(String key) { return number(key).map(n -> n.byteValue() != 0); }

    public Optional<String> getString(String key) {
        return values.get(key) instanceof String s ? Optional.of(s) : Optional.empty();
    }

    public Optional<CompoundTag> getCompound(String key) {
        return values.get(key) instanceof CompoundTag c ? Optional.of(c) : Optional.empty();
    }

    public Set<String> keySet() { return values.keySet(); }

    private static final String TYPES = "bsilfdTc";

    public void write(DataOutput out) throws IOException {
        out.writeInt(values.size());
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            // Anything that is not a number or string falls to type 7 and is cast to CompoundTag
            // when written, so only compounds can be nested; the game also stores lists and
            // arrays.
            int type = switch (value) {
                case Byte b -> 0;
                case Short s -> 1;
                case Integer i -> 2;
                case Long l -> 3;
                case Float f -> 4;
                case Double d -> 5;
                case String s -> 6;
                default -> 7;
            };
            out.writeByte(TYPES.charAt(type));
            out.writeUTF(entry.getKey());
            switch (value) {
                case Byte b -> out.writeByte(b);
                case Short s -> out.writeShort(s);
                case Integer i -> out.writeInt(i);
                case Long l -> out.writeLong(l);
                case Float f -> out.writeFloat(f);
                case Double d -> out.writeDouble(d);
                case String s -> out.writeUTF(s);
                default -> ((CompoundTag) value).write(out);
            }
        }
    }

    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (int n = in.readInt(); n > 0; n--) {
            char type = (char) in.readByte();
            String key = in.readUTF();
            tag.values.put(key, switch (type) {
                case 'b' -> in.readByte();
                case 's' -> in.readShort();
                case 'i' -> in.readInt();
                case 'l' -> in.readLong();
                case 'f' -> in.readFloat();
                case 'd' -> in.readDouble();
                case 'T' -> in.readUTF();
                default -> read(in);
            });
        }
        return tag;
    }
}
