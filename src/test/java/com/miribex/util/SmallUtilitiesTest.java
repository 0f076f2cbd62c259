/*
 * Covers three small helpers: Poolable's freed-state guard, AbstractManager's per-key cache, and
 * AbstractRangeRandom's draw from an array of allowed values.
 */
package com.miribex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.miribex.util.recycler.FreedException;
import com.miribex.util.recycler.Poolable;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SmallUtilitiesTest {

    @Test
    public void poolableRefusesUseOnlyWhileFreed() {
        Poolable poolable = new Poolable();
        // A new Poolable passes; after onFreed the check throws FreedException, and onPooled makes
        // it pass again.
        poolable.checkNotFreed();
        poolable.onFreed();
        try {
            poolable.checkNotFreed();
            fail();
        } catch (FreedException expected) {
        }
        poolable.onPooled();
        poolable.checkNotFreed();
    }

    @Test
    public void managerCachesAndRefusesNull() {
        AbstractManager<String, StringBuilder> manager = new AbstractManager<String, StringBuilder>() {
            @Override
            protected StringBuilder getInstance(String key) {
                // The empty key yields null, which get reports as IllegalArgumentException.
                return key.isEmpty() ? null : new StringBuilder(key);
            }
        };
        // The second call for "a" returns the very object made by the first.
        assertSame(manager.get("a"), manager.get("a"));
        try {
            manager.get("");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void rangeRandomGivesOnlyValuesOfItsArray() {
        List<String> values = Arrays.asList("x", "y", "z");
        AbstractRangeRandom<Void, String> random = new AbstractRangeRandom<Void, String>() {
            @Override
            protected String[] getPossibleObject() {
                return values.toArray(new String[0]);
            }

            @Override
            public String get(Void p) {
                // Forwards to the no-argument get, which draws from getPossibleObject.
                return get();
            }
        };
        // 200 draws check only that each result belongs to the array, not how evenly they spread.
        for (int i = 0; i < 200; i++)
            assertTrue(values.contains(random.get()));
    }
}
