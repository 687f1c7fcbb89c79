// Stand-in for the SLA server's clause rule: a condition and the state it changes to.
package com.comnitel.slm.sla.common.spi.transfer;

import java.io.Serializable;

public class Rule implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String scheduleQualifier;
    private final Condition condition;
    private final int stateChange;
    private final boolean adaptive;

    public Rule(String scheduleQualifier, Condition condition, int stateChange, boolean adaptive) {
        this.scheduleQualifier = scheduleQualifier;
        this.condition = condition;
        this.stateChange = stateChange;
        this.adaptive = adaptive;
    }

    public String getScheduleQualifier() {
        return scheduleQualifier;
    }

    public Condition getCondition() {
        return condition;
    }

    public int getStateChange() {
        return stateChange;
    }

    public boolean isAdaptive() {
        return adaptive;
    }
}
