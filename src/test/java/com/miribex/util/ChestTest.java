/*
 * Exercises Chest: typed getters that convert stored strings and numbers or fall back to the
 * default, addAll merging, clone independence, and Java serialization that leaves out excluded
 * keys and unserializable values.
 */
package com.miribex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class ChestTest {

    @Test
    public void typedGettersConvertStringsAndNumbers() {
        Chest chest = new Chest();
        chest.put("s", "42");
        chest.put("d", 2.9);
        chest.put("big", 300);
        chest.put("flag", "true");
        chest.put("c", 'x');

        assertEquals(42, chest.getInt("s", 0));
        assertEquals(42L, chest.getLong("s", 0));
        // 2.9 read as int truncates to 2 rather than rounding.
        assertEquals(2, chest.getInt("d", 0));
        assertEquals(2.9f, chest.getFloat("d", 0), 0.001);
        // Narrowing 300 to a byte wraps around: 300 - 256 = 44.
        assertEquals(44, chest.getByte("big", (byte) 0));
        assertEquals(300, chest.getShort("big", (short) 0));
        assertEquals(42.0, chest.getDouble("s", 0), 0);
        assertTrue(chest.getBoolean("flag", false));
        assertEquals('x', chest.getChar("c", ' '));
        // The String "42" is not turned into a char; the default comes back.
        assertEquals(' ', chest.getChar("s", ' '));
        // The Integer 300 is not turned into text; the default comes back.
        assertEquals("dflt", chest.getString("big", "dflt"));
        assertEquals(7, chest.getInt("missing", 7));
        assertEquals("dflt", chest.getObject("missing", "dflt"));
        // getObject returns the stored boxed value unchanged.
        assertEquals(Integer.valueOf(300), chest.getObject("big", 0));
    }

    @Test(expected = NumberFormatException.class)
    public void nonNumericStringThrows() {
        Chest chest = new Chest();
        chest.put("s", "abc");
        // An unparsable string throws rather than yielding the default 0.
        chest.getInt("s", 0);
    }

    @Test
    public void addAllAndCloneKeepChestsApart() throws Exception {
        Chest a = new Chest();
        a.put("k", "a");
        Chest b = new Chest();
        b.put("k", "b");
        b.put("other", "o");
        // The key present in both chests takes b's value, "b".
        a.addAll(b);
        assertEquals("b", a.getString("k", null));
        assertEquals("o", a.getString("other", null));

        Chest clone = (Chest) a.clone();
        // Writing to the clone leaves a's "k" at "b", so the two do not share one map.
        clone.put("k", "changed");
        assertEquals("b", a.getString("k", null));
    }

    @Test
    public void serializationDropsExcludedKeysAndUnserializableValues() throws Exception {
        Chest chest = new Chest();
        chest.put("kept", "v");
        chest.put("secret", "s");
        chest.put("object", new Object());
        // Set after the puts: exclusion applies when the chest is written, not when values are
        // stored.
        chest.setExcludedkeys(new String[] { "secret" });

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(chest);
        }
        Chest read = (Chest) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        assertEquals("v", read.getString("kept", null));
        assertFalse(read.keys().contains("secret"));
        // new Object() is not Serializable, so its entry is dropped instead of the whole write
        // failing.
        assertFalse(read.keys().contains("object"));
    }
}
