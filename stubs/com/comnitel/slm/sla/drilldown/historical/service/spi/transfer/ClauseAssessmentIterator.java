// Stand-in for the SLA drilldown server's paging iterator over clause assessments.
package com.comnitel.slm.sla.drilldown.historical.service.spi.transfer;

import com.comnitel.service.transfer.ListEntityValueIterator;
import com.comnitel.slm.sla.drilldown.historical.service.transfer.ClauseAssessmentValue;

import java.util.List;

public class ClauseAssessmentIterator extends ListEntityValueIterator<ClauseAssessmentValue> {

    public ClauseAssessmentIterator(List<ClauseAssessmentValue> assessments) {
        super(assessments, new ClauseAssessmentValue[0]);
    }
}
