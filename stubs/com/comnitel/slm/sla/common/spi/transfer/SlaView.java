// Stand-in for the SLA server's view: which parts of an SLA a reader asks for.
package com.comnitel.slm.sla.common.spi.transfer;

import java.io.Serializable;

public final class SlaView implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final int SCHEDULE = 0x02;
    private static final int DEFINITION = 0x04;

    public static final SlaView VIEW_MINIMUM = new SlaView(0x01);
    public static final SlaView VIEW_MONITOR = new SlaView(0x03);
    public static final SlaView VIEW_MAXIMUM = new SlaView(0x07);

    private final int view;

    public SlaView(int view) {
        this.view = view;
    }

    public int getView() {
        return view;
    }

    public boolean containsSchedule() {
        return (view & SCHEDULE) != 0;
    }

    public boolean containsDefinition() {
        return (view & DEFINITION) != 0;
    }
}
