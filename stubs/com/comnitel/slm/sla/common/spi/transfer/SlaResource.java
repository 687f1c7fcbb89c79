// Stand-in for the SLA server's resource of a clause element.
package com.comnitel.slm.sla.common.spi.transfer;

import java.io.Serializable;

public class SlaResource implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;

    public SlaResource(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
