// Stand-in for the SLA server's clause of an SLA.
package com.comnitel.slm.sla.slam.service.spi.transfer;

import com.comnitel.slm.sla.common.spi.transfer.Clause;

public class SlaClause extends Clause {

    private static final long serialVersionUID = 1L;
}
