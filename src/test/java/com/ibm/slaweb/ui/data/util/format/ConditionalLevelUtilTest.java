/*
 * Checks the levels of the ConditionalLevelUtil singleton. Their texts are Clear, Violation and
 * Warning, and getConditionalLevel finds one by ordinal: 0 is implicit, 2 is the explicit red
 * Violation, and 3 gives null.
 */
package com.ibm.slaweb.ui.data.util.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.Iterator;
import java.util.TreeSet;

import org.junit.Test;

public class ConditionalLevelUtilTest {

    private final ConditionalLevelUtil levels = ConditionalLevelUtil.getInstance();

    @Test
    public void theShippedBundleGivesClearWarningAndViolation() {
        // A TreeSet sorts the texts and drops duplicates, so the check does not depend on
        // iteration order.
        TreeSet<String> texts = new TreeSet<>();
        for (Iterator it = levels.getConditionalLevels(); it.hasNext();) {
            texts.add(((ConditionalLevel) it.next()).getConditionalText());
        }
        assertEquals("[Clear, Violation, Warning]", texts.toString());
    }

    @Test
    public void aLevelIsFoundByItsOrdinal() {
        ConditionalLevel violation = levels.getConditionalLevel(2);

        assertEquals("Violation", violation.getConditionalText());
        assertEquals(Color.RED, violation.getColor());
        assertFalse(violation.isImplicit());
        assertTrue(levels.getConditionalLevel(0).isImplicit());
        assertNull(levels.getConditionalLevel(3));
    }
}
