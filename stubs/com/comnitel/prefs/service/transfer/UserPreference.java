// Stand-in for the preference service's user preference.
package com.comnitel.prefs.service.transfer;

import com.comnitel.prefs.service.spi.transfer.Preference;
import com.comnitel.prefs.service.spi.transfer.PreferenceContext;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class UserPreference implements Preference, Serializable {

    private static final long serialVersionUID = 1L;

    private final PreferenceContext context = new PreferenceContext();
    private final Map<String, Object> constituents = new LinkedHashMap<String, Object>();

    @Override
    public PreferenceContext getPreferenceContext() {
        return context;
    }

    @Override
    public Map<String, Object> getConstituents() {
        return constituents;
    }

    @Override
    public void setPreference(String key, Object value) {
        constituents.put(key, value);
    }
}
