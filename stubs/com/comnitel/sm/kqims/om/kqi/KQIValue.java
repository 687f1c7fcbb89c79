// Stand-in for the KQI server's measured KQI value.
package com.comnitel.sm.kqims.om.kqi;

import java.io.Serializable;
import java.util.Date;

public class KQIValue implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Float accuracy;
    private final Number value;
    private final Date startTime;
    private final Date endTime;
    private final Double weight;
    private final String snapshotKey;

    public KQIValue(Float accuracy, Number value, Date startTime, Date endTime, Double weight, String snapshotKey) {
        this.accuracy = accuracy;
        this.value = value;
        this.startTime = startTime;
        this.endTime = endTime;
        this.weight = weight;
        this.snapshotKey = snapshotKey;
    }

    public Float getAccuracy() {
        return accuracy;
    }

    public Number getValue() {
        return value;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public Double getWeight() {
        return weight;
    }

    public String getSnapshotKey() {
        return snapshotKey;
    }
}
