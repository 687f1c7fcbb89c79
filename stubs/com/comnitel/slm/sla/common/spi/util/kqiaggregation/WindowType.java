// Stand-in for the SLA server's temporal windows of adaptive rules.
package com.comnitel.slm.sla.common.spi.util.kqiaggregation;

import com.comnitel.util.Enum;

public final class WindowType extends Enum {

    private static final long serialVersionUID = 1L;

    public static final WindowType HOUR = new WindowType(1, "hour");
    public static final WindowType DAY = new WindowType(2, "day");
    public static final WindowType WEEK = new WindowType(3, "week");

    private WindowType(int handle, String name) {
        super(handle, name);
    }

    public String getName() {
        return toString();
    }
}
