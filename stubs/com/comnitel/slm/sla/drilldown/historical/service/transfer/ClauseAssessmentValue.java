// Stand-in for the SLA drilldown server's assessment of a clause element over a period.
package com.comnitel.slm.sla.drilldown.historical.service.transfer;

import com.comnitel.service.spi.transfer.EntityValue;

import java.util.Date;

public class ClauseAssessmentValue implements EntityValue {

    private static final long serialVersionUID = 1L;

    private final Date startTime;
    private final Date endTime;
    private final Number kqiValue;
    private final Double violationThreshold;
    private final Double warningThreshold;
    private final Integer oldClauseLevel;
    private final Integer newClauseLevel;

    public ClauseAssessmentValue(Date startTime, Date endTime, Number kqiValue, Double violationThreshold,
            Double warningThreshold, Integer oldClauseLevel, Integer newClauseLevel) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.kqiValue = kqiValue;
        this.violationThreshold = violationThreshold;
        this.warningThreshold = warningThreshold;
        this.oldClauseLevel = oldClauseLevel;
        this.newClauseLevel = newClauseLevel;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public Number getKQIValue() {
        return kqiValue;
    }

    public Double getViolationThreshold() {
        return violationThreshold;
    }

    public Double getWarningThreshold() {
        return warningThreshold;
    }

    public Integer getOldClauseLevel() {
        return oldClauseLevel;
    }

    public Integer getNewClauseLevel() {
        return newClauseLevel;
    }
}
