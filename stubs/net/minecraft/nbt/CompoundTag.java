// Stand-in for Minecraft 1.20.1's class of this name, which can't be had here.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    /** 0 when the key is absent or holds no number. */
    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    /** Stored as four ints, most significant first, as the game stores a UUID. */
    public void m_128362_(String key, UUID value) {
        long most = value.getMostSignificantBits();
        long least = value.getLeastSignificantBits();
        values.put(key, new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    public void m_128365_(String key, Tag value) {
        values.put(key, value);
    }

    /** The tag in the game's text form, such as {Id:[I;1,2,3,4],Name:"Steve"}. */
    @Override
    public String toString() {
        StringJoiner out = new StringJoiner(",", "{", "}");
        values.forEach((key, value) -> {
            String text;
            if (value instanceof String s) text = '"' + s + '"';
            else if (value instanceof int[] ints) {
                StringJoiner list = new StringJoiner(",", "[I;", "]");
                for (int i : ints) list.add(Integer.toString(i));
                text = list.toString();
            } else text = String.valueOf(value);
            out.add(key + ":" + text);
        });
        return out.toString();
    }
}
