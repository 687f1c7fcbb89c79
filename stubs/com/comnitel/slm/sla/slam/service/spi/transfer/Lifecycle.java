// Stand-in for the SLA server's lifecycle states of an SLA.
package com.comnitel.slm.sla.slam.service.spi.transfer;

import com.comnitel.util.Enum;

public final class Lifecycle extends Enum {

    private static final long serialVersionUID = 1L;

    public static final Lifecycle UNDER_DEFINITION = new Lifecycle(1, "under definition");
    public static final Lifecycle PENDING = new Lifecycle(2, "pending");
    public static final Lifecycle TPENDING = new Lifecycle(3, "trial pending");
    public static final Lifecycle MONITORED = new Lifecycle(4, "monitored");
    public static final Lifecycle TMONITORED = new Lifecycle(5, "trial monitored");
    public static final Lifecycle TERMINATING = new Lifecycle(6, "terminating");
    public static final Lifecycle TERMINATED = new Lifecycle(7, "terminated");

    private static final Lifecycle[] LIFECYCLES =
            { UNDER_DEFINITION, PENDING, TPENDING, MONITORED, TMONITORED, TERMINATING, TERMINATED };

    public Lifecycle(int ordinal, String description) {
        super(ordinal, description);
    }

    public static Lifecycle getEnumeration(int ordinal) {
        return find(LIFECYCLES, ordinal);
    }
}
