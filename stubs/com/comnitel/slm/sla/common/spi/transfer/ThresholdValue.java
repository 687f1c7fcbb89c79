// Stand-in for the SLA server's threshold of a static condition.
package com.comnitel.slm.sla.common.spi.transfer;

import java.io.Serializable;

public class ThresholdValue implements Serializable {

    private static final long serialVersionUID = 1L;

    private final double value;

    public ThresholdValue(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
