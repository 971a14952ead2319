// Stand-in for Minecraft's CompoundTag: named values in a map; booleans are stored as bytes.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    private Number number(String key) {
        return values.get(key) instanceof Number number ? number : 0;
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    /** Whether the key holds a value of the NBT type: 1 byte, 3 int, 6 double, 8 string, 10 compound. */
    public boolean m_128425_(String key, int type) {
        Object value = values.get(key);
        // Type 99 never matches here, though the real CompoundTag accepts it for any numeric tag.
        return type == (value instanceof Byte ? 1 : value instanceof Integer ? 3 : value instanceof Double ? 6
                : value instanceof String ? 8 : value instanceof CompoundTag ? 10 : -1);
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public boolean m_128471_(String key) {
        return number(key).byteValue() != 0;
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public int m_128451_(String key) {
        return number(key).intValue();
    }

    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    public double m_128459_(String key) {
        return number(key).doubleValue();
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String text ? text : "";
    }

    public void m_128365_(String key, CompoundTag value) {
        values.put(key, value);
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }
}
