// Stand-in for the SLA server's clause element: the resources a clause watches and their state.
package com.comnitel.slm.sla.common.spi.transfer;

import java.io.Serializable;

public class ClauseElement implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long id;
    private final SlaResource[] resources;
    private final State state;

    public ClauseElement(long id, SlaResource[] resources, State state) {
        this.id = id;
        this.resources = resources;
        this.state = state;
    }

    public long getId() {
        return id;
    }

    public SlaResource[] getResources() {
        return resources;
    }

    public State getState() {
        return state;
    }
}
