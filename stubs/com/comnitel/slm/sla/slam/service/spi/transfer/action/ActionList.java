// Stand-in for the SLA server's list of actions of an SLA (empty here).
package com.comnitel.slm.sla.slam.service.spi.transfer.action;

import java.io.Serializable;

public class ActionList implements Serializable {

    private static final long serialVersionUID = 1L;
}
