// Stand-in for the SLA UI service's version factory: the resource column of a clause element.
package com.ibm.sa.slm.uiservice.cache.sla;

public final class SlaVersionFactory {

    private SlaVersionFactory() {
    }

    public static String getResourceColumnName(String[] resourceNames) {
        return String.join(", ", resourceNames);
    }
}
