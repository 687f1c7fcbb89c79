/*
 * Round-trips a UserPreference through PreferenceFactory. Serializing turns constituent values
 * into byte arrays, and deserializing rebuilds them along with the root context, sub context and
 * preference name. Deserializing null yields null, and a java.io.File constituent makes the
 * serialize-then-deserialize chain throw.
 */
package com.ibm.slaweb.ui.data.transfer.prefs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.comnitel.prefs.service.spi.transfer.Preference;
import com.comnitel.prefs.service.transfer.UserPreference;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

public class PreferenceFactoryTest {

    @Test
    public void constituentsTravelAsBytesAndComeBackInTheirContext() throws Exception {
        UserPreference pref = new UserPreference();
        pref.getPreferenceContext().setRootContext("slaweb");
        pref.getPreferenceContext().setSubContext("sla list");
        pref.getPreferenceContext().setPreferenceName("columns");
        pref.setPreference("order", new String[] { "name", "customer" });
        pref.setPreference("width", 240);

        Preference serialized = PreferenceFactory.getSerializedPreference(pref);
        // Only the int constituent is checked in byte[] form; the array constituent is checked
        // only after the trip back.
        assertTrue(serialized.getConstituents().get("width") instanceof byte[]);
        Preference deserialized = PreferenceFactory.getDeserializedPreference(serialized);

        assertEquals(Arrays.asList("slaweb", "sla list", "columns"), Arrays.asList(deserialized.getPreferenceContext().getRootContext(),
                deserialized.getPreferenceContext().getSubContext(), deserialized.getPreferenceContext().getPreferenceName()));
        assertArrayEquals(new String[] { "name", "customer" }, (String[]) deserialized.getConstituents().get("order"));
        // The boxed 240 goes to assertEquals(Object, Object), so this passes only if the value
        // comes back as an Integer, not a Long or String.
        assertEquals(240, deserialized.getConstituents().get("width"));
        assertNull(PreferenceFactory.getDeserializedPreference(null));
    }

    /**
     * Any Exception satisfies this, so the test cannot tell whether the File is refused while
     * serializing or while deserializing.
     */
    @Test(expected = Exception.class)
    public void aConstituentOfAClassOutsideTheTransferPackagesIsRefused() throws Exception {
        UserPreference pref = new UserPreference();
        pref.setPreference("export folder", new File("exports"));

        PreferenceFactory.getDeserializedPreference(PreferenceFactory.getSerializedPreference(pref));
    }
}
