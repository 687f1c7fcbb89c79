// Stand-in for the SLA server's aggregation functions of adaptive rules.
package com.comnitel.slm.sla.common.spi.util.kqiaggregation;

import com.comnitel.util.Enum;

public final class AggregationFunction extends Enum {

    private static final long serialVersionUID = 1L;

    public static final AggregationFunction AVERAGE = new AggregationFunction(1, "average");
    public static final AggregationFunction MINIMUM = new AggregationFunction(2, "minimum");
    public static final AggregationFunction MAXIMUM = new AggregationFunction(3, "maximum");

    private AggregationFunction(int handle, String name) {
        super(handle, name);
    }

    public String getName() {
        return toString();
    }
}
