// Stand-in for the SLA server's filter item: criteria that an entity must all match.
package com.comnitel.slm.sla.common.spi.transfer.filter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FilterItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Map<Object, Object> criteria = new HashMap<Object, Object>();

    public void addFilteringCriteria(Object criterion, Object value) {
        criteria.put(criterion, value);
    }

    public Map<Object, Object> getAllFilteringCriteria() {
        return criteria;
    }
}
