// Stand-in for the SLA server's schedule helper: the display name of a rule's schedule.
package com.comnitel.slm.sla.common.spi.util.schedule;

public final class ScheduleHelper {

    private static final ScheduleHelper instance = new ScheduleHelper();

    public static ScheduleHelper getInstance() {
        return instance;
    }

    /** A rule without a schedule applies at all times. */
    public String getLocalisedScheduleName(String scheduleName) {
        return scheduleName == null ? "all times" : scheduleName;
    }
}
