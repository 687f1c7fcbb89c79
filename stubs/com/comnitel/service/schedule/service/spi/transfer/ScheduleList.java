// Stand-in for the schedule service's list of schedules of an SLA (empty here).
package com.comnitel.service.schedule.service.spi.transfer;

import java.io.Serializable;

public class ScheduleList implements Serializable {

    private static final long serialVersionUID = 1L;
}
