// Stand-in for the SLA server's period of an SLA.
package com.comnitel.slm.sla.slam.service.spi.transfer;

import java.io.Serializable;

public class Period implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long startTime;
    private final long endTime;

    public Period(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
