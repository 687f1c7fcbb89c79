// Stand-in for the SLA server's filter: a lifecycle scope and items, of which an SLA must match one.
package com.comnitel.slm.sla.slam.service.spi.transfer;

import com.comnitel.slm.sla.common.spi.transfer.filter.FilterItem;
import com.comnitel.util.Enum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SlaFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    private final LifecycleScope scope;
    private final List<FilterItem> filterItems;

    public SlaFilter(LifecycleScope scope) {
        this(scope, new ArrayList<FilterItem>());
    }

    public SlaFilter(LifecycleScope scope, List<FilterItem> filterItems) {
        this.scope = scope;
        this.filterItems = filterItems;
    }

    public void addFilterItem(FilterItem filterItem) {
        filterItems.add(filterItem);
    }

    /** In the scope, and matching all criteria of at least one item; no items take the whole scope. */
    public boolean matches(Sla sla) {
        if (!scope.includes(sla.getLifecycle())) {
            return false;
        }
        for (FilterItem item : filterItems) {
            if (matches(item, sla)) {
                return true;
            }
        }
        return filterItems.isEmpty();
    }

    private static boolean matches(FilterItem item, Sla sla) {
        for (Map.Entry<Object, Object> criterion : item.getAllFilteringCriteria().entrySet()) {
            if (!Objects.equals(criterion.getValue(), ((SlaFilterCriteria) criterion.getKey()).valueOf(sla))) {
                return false;
            }
        }
        return true;
    }

    public static final class SlaFilterCriteria extends Enum {

        private static final long serialVersionUID = 1L;

        public static final SlaFilterCriteria SLA_NAME = new SlaFilterCriteria(1, "SLA name");
        public static final SlaFilterCriteria CUSTOMER_NAME = new SlaFilterCriteria(2, "customer name");
        public static final SlaFilterCriteria SUPPLIER_NAME = new SlaFilterCriteria(3, "supplier name");
        public static final SlaFilterCriteria ENTITY_KEY = new SlaFilterCriteria(4, "entity key");

        public SlaFilterCriteria(int ordinal, String description) {
            super(ordinal, description);
        }

        Object valueOf(Sla sla) {
            switch (getOrdinal()) {
                case 1:
                    return sla.getName();
                case 2:
                    return sla.getCustomer();
                case 3:
                    return sla.getSupplier();
                default:
                    return sla.getEntityKey();
            }
        }
    }
}
