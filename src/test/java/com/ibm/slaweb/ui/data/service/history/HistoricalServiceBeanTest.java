/*
 * Puts clause assessments straight into the drilldown session found through SessionRegistrar. It
 * reads them back through HistoricalServiceBean.getClauseHistoricalData for clause 31, element 32
 * and the period from 200 to 800 ms. The assertions fix which assessments are kept, their order,
 * one result per end time, and how the unit argument scales the values.
 */
package com.ibm.slaweb.ui.data.service.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.comnitel.service.registrar.SessionRegistrar;
import com.comnitel.slm.sla.drilldown.historical.service.spi.session.SLAHistoricalDrilldownLocal;
import com.comnitel.slm.sla.drilldown.historical.service.transfer.ClauseAssessmentValue;
import com.ibm.slaweb.example.HostReply;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class HistoricalServiceBeanTest {

    private static final long CLAUSE = 31;
    private static final long ELEMENT = 32;

    private final HistoricalServiceBean bean = new HistoricalServiceBean();

    @Test
    public void assessmentsOfThePeriodComeSortedOnePerEndTime() throws Exception {
        SLAHistoricalDrilldownLocal history = (SLAHistoricalDrilldownLocal) SessionRegistrar.getSessionRegistrar()
                .lookupSession("sla.drilldown", "default");
        // Only end times 200 and 300 are expected back. End 900 is past the period, and the
        // assessment for element 33 belongs to another element. Ends 250 and 260 are absent too.
        // Of the two assessments ending at 300, the result shows 0.5/0.9 from the one added first,
        // not 0.75/0.8.
        history.add(CLAUSE, ELEMENT, assessment(100, 300, 0.5, 0.9));
        history.add(CLAUSE, ELEMENT, assessment(100, 200, 0.25, null));
        history.add(CLAUSE, ELEMENT, assessment(150, 300, 0.75, 0.8));
        history.add(CLAUSE, ELEMENT, assessment(100, 250, null, 0.9));
        history.add(CLAUSE, ELEMENT, assessment(0, 260, 0.1, 0.9));
        history.add(CLAUSE, ELEMENT, assessment(100, 900, 0.1, 0.9));
        history.add(CLAUSE, ELEMENT + 1, assessment(100, 210, 0.1, 0.9));

        // Unit 4 multiplies by 100, so 0.25 becomes 25.0, 0.5 becomes 50.0 and 0.9 becomes 90.0.
        // Unit 1 keeps values as stored, so ratio.get(1) is 0.5 with threshold 0.9. A null
        // threshold stays null.
        List<ClauseHistoricalEntityValue> percent = data(4);
        List<ClauseHistoricalEntityValue> ratio = data(1);

        List<String> shown = new ArrayList<>();
        for (ClauseHistoricalEntityValue value : percent) {
            shown.add(value.getEndDate().getTime() + "=" + value.getValue() + "/" + value.getViolationThreshold());
        }
        // Results come sorted by end time, so 200 comes before 300 even though the assessment
        // ending at 300 was added first.
        assertEquals("[200=25.0/null, 300=50.0/90.0]", shown.toString());
        assertEquals(0.5, ratio.get(1).getValue(), 0);
        assertEquals(0.9, ratio.get(1).getViolationThreshold(), 0);
        HostReply.of(percent);
    }

    @Test
    public void missingArgumentsOrIdsThatAreNotNumbersGiveNull() {
        // A null clause id, a null end date, or an id that is not a number each give null rather
        // than an exception.
        assertNull(bean.getClauseHistoricalData(null, "1", new Date(0), new Date(1), 1));
        assertNull(bean.getClauseHistoricalData("1", "1", new Date(0), null, 1));
        assertNull(bean.getClauseHistoricalData("clause", "1", new Date(0), new Date(1), 1));
    }

    private List<ClauseHistoricalEntityValue> data(int unit) {
        return bean.getClauseHistoricalData(String.valueOf(CLAUSE), String.valueOf(ELEMENT), new Date(200), new Date(800), unit);
    }

    private static ClauseAssessmentValue assessment(long start, long end, Double value, Double violation) {
        return new ClauseAssessmentValue(new Date(start), new Date(end), value, violation, null, 1, 2);
    }
}
