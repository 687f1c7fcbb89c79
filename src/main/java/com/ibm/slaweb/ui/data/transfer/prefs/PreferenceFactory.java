package com.ibm.slaweb.ui.data.transfer.prefs;

import com.comnitel.prefs.service.spi.transfer.Preference;
import com.comnitel.prefs.service.spi.transfer.PreferenceContext;
import com.comnitel.prefs.service.transfer.UserPreference;
import com.ibm.slaweb.ui.data.service.util.SerializationHelper;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

/**
 * Converts preference constituents between objects and byte arrays through SerializationHelper,
 * copying the context into a new UserPreference.
 */
public class PreferenceFactory
{
    /**
     * Prepare preference to be transfered to client
     * @param pref preference
     * @return preference whose constituents are serialized to byte arrays
     * @throws Exception if preference contains invalid component
     */
    public static Preference getSerializedPreference(final Preference pref) throws Exception
    {
        // No null check here: a null pref throws NullPointerException.
        final Preference userPref = getUserPreference(pref);
        final Map constituents = pref.getConstituents();
        for (final Iterator it = constituents.keySet().iterator(); it.hasNext();)
        {
            final String key = (String) it.next();
            // Every constituent must be Serializable, or the cast throws ClassCastException and
            // the whole preference fails.
            userPref.setPreference(key, SerializationHelper.serialize((Serializable) constituents.get(key)));
        }
        return userPref;
    }

    /**
     * Prepare preference
     * @param pref preference
     * @return preference whose constituents are deserialized from byte arrays, or null if pref is null
     * @throws Exception if a constituent cannot be deserialized
     */
    public static Preference getDeserializedPreference(final Preference pref) throws Exception
    {
        if (pref == null)
        {
            return null;
        }
        final Preference userPref = getUserPreference(pref);
        final Map constituents = pref.getConstituents();
        for (final Iterator it = constituents.keySet().iterator(); it.hasNext();)
        {
            final String key = (String) it.next();
            // Every constituent must be a byte array. Only classes passing SerializationHelper's
            // filter are read back, and one failure aborts the whole preference.
            userPref.setPreference(key, SerializationHelper.deserialize((byte[]) constituents.get(key)));
        }
        return userPref;
    }

    /**
     * Copies the root context, sub-context and preference name only. The callers fill in the
     * constituents.
     */
    private static Preference getUserPreference(final Preference pref)
    {
        final PreferenceContext ctx = pref.getPreferenceContext();
        final UserPreference userPref = new UserPreference();
        userPref.getPreferenceContext().setRootContext(ctx.getRootContext());
        userPref.getPreferenceContext().setSubContext(ctx.getSubContext());
        userPref.getPreferenceContext().setPreferenceName(ctx.getPreferenceName());
        return userPref;
    }
}
