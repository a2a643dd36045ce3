/*
 * Reads every field of each class nested in R as an int and checks that all ids are distinct, that
 * one class's ids share the same upper 16 bits, and that no two classes share those bits.
 */
package com.ralnerex.science10621;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreUniqueAndEachTypeHasItsOwnBlock() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> blocks = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer block = null;
            for (Field f : type.getDeclaredFields()) {
                int id = f.getInt(null);
                assertTrue(f + " shares its id", ids.add(id));
                if (block == null) {
                    // The first field fixes the class's block; for example, id 0x7f020001 gives
                    // block 0x7f02, whose top byte must be 0x7f.
                    block = id >>> 16;
                    assertEquals(type + " is outside the app package", 0x7f, block >>> 8);
                    assertTrue(type + " shares its block", blocks.add(block));
                }
                assertEquals(f + " is outside its type block", (int) block, id >>> 16);
            }
        }
        // A nested class with no fields adds no block, so this check fails unless every class has
        // at least one field.
        assertEquals(R.class.getDeclaredClasses().length, blocks.size());
    }
}
