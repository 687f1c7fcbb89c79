// Stand-in for the SLA historical drilldown server session: keeps the clause assessments given to add in memory.
package com.comnitel.slm.sla.drilldown.historical.service.spi.session;

import com.comnitel.slm.sla.drilldown.historical.service.spi.transfer.ClauseAssessmentIterator;
import com.comnitel.slm.sla.drilldown.historical.service.transfer.ClauseAssessmentValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SLAHistoricalDrilldownLocal {

    private final Map<List<Long>, List<ClauseAssessmentValue>> assessments =
            new HashMap<List<Long>, List<ClauseAssessmentValue>>();

    public synchronized void add(long clauseId, long elementId, ClauseAssessmentValue assessment) {
        assessments.computeIfAbsent(Arrays.asList(clauseId, elementId), ids -> new ArrayList<ClauseAssessmentValue>())
                .add(assessment);
    }

    /** The clause element's assessments whose end time lies in [from, to]. */
    public synchronized ClauseAssessmentIterator getAssessmentResultsForClause(long from, long to, long clauseId,
            long elementId) {
        List<ClauseAssessmentValue> found = new ArrayList<ClauseAssessmentValue>();
        for (ClauseAssessmentValue assessment : assessments.getOrDefault(Arrays.asList(clauseId, elementId),
                found)) {
            long end = assessment.getEndTime().getTime();
            if (end >= from && end <= to) {
                found.add(assessment);
            }
        }
        return new ClauseAssessmentIterator(found);
    }
}
