// Stand-in for the preference service's preference: named constituents in a context.
package com.comnitel.prefs.service.spi.transfer;

import java.util.Map;

public interface Preference {

    PreferenceContext getPreferenceContext();

    Map<String, Object> getConstituents();

    void setPreference(String key, Object value);
}
