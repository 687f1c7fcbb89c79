// Stand-in for the preference service's context: root context, sub context and preference name.
package com.comnitel.prefs.service.spi.transfer;

import java.io.Serializable;

public class PreferenceContext implements Serializable {

    private static final long serialVersionUID = 1L;

    private String rootContext;
    private String subContext;
    private String preferenceName;

    public String getRootContext() {
        return rootContext;
    }

    public void setRootContext(String rootContext) {
        this.rootContext = rootContext;
    }

    public String getSubContext() {
        return subContext;
    }

    public void setSubContext(String subContext) {
        this.subContext = subContext;
    }

    public String getPreferenceName() {
        return preferenceName;
    }

    public void setPreferenceName(String preferenceName) {
        this.preferenceName = preferenceName;
    }
}
