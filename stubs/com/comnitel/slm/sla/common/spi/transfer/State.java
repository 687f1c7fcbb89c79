// Stand-in for the SLA server's state of a clause element, with the KQI value behind it.
package com.comnitel.slm.sla.common.spi.transfer;

import com.comnitel.sm.kqims.om.kqi.KQIValue;

import java.io.Serializable;

public class State implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int state;
    private final long time;
    private final KQIValue kqi;

    public State(int state, long time, KQIValue kqi) {
        this.state = state;
        this.time = time;
        this.kqi = kqi;
    }

    public int getState() {
        return state;
    }

    public long getTime() {
        return time;
    }

    public KQIValue getKqi() {
        return kqi;
    }
}
