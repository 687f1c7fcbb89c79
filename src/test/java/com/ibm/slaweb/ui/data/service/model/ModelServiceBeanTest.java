/*
 * Tests ModelServiceBean against KQI models added directly to the management session that
 * SessionLocatorImpl finds. Each test instance prefixes its model names with its own counter
 * value, so other tests' models never match. getModels is checked for leaving KPI models out and
 * for giving values that survive being written out and read back. getModel is checked for how it
 * formats the unit, violation threshold, warning level and weight unit of a plain percent model
 * and of a combined model, and for giving null on an unknown name.
 */
package com.ibm.slaweb.ui.data.service.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.comnitel.om.support.discovery.SessionLocatorImpl;
import com.comnitel.sm.kqims.om.kqimodel.CombinedKqiModelValue;
import com.comnitel.sm.kqims.om.kqimodel.KqiModelValue;
import com.comnitel.sm.kqims.om.kqimodel.sessions.KqiModelMultiManagementSession;
import com.comnitel.sm.kqims.om.kqimodel.support.CombinedComputation;
import com.comnitel.sm.kqims.om.kqimodel.support.ComputationParameter;
import com.comnitel.sm.kqims.om.kqimodel.support.KqiUnitTypes;
import com.ibm.slaweb.example.HostReply;
import com.ibm.slaweb.ui.data.service.sla.SLAServiceBeanTest;
import com.ibm.slaweb.ui.data.transfer.kqimodel.ComputationParameterValue;
import com.ibm.slaweb.ui.data.transfer.kqimodel.KQIModelValue;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ModelServiceBeanTest {

    private static final AtomicInteger tests = new AtomicInteger();

    private final ModelServiceBean bean = new ModelServiceBean();
    private final String prefix = "model test " + tests.incrementAndGet() + " ";

    @Test
    public void getModelsGivesTheModelsThatAreNotKpis() throws Exception {
        KqiModelValue availability = model("availability", KqiUnitTypes.PERCENT);
        availability.setCategory("network");
        availability.setAggregate(true);
        model("uptime kpi", KqiUnitTypes.PERCENT).setKpi(true);

        // The fully qualified name is needed because two KqiModelValue types are in use: the
        // session's, imported above, and the UI transfer type that getModels returns.
        Map<String, com.ibm.slaweb.ui.data.transfer.sla.KqiModelValue> found = new HashMap<>();
        for (Object model : bean.getModels()) {
            com.ibm.slaweb.ui.data.transfer.sla.KqiModelValue value = (com.ibm.slaweb.ui.data.transfer.sla.KqiModelValue) model;
            found.put(value.getModelName(), value);
        }

        assertTrue(found.get(prefix + "availability").isAggregate());
        assertFalse(found.containsKey(prefix + "uptime kpi"));
        // The category "network" must be among the strings that the value writes out. readBack,
        // borrowed from the SLA test, checks that the name survives a write followed by a read.
        assertTrue(HostReply.of(found.get(prefix + "availability")).written(String.class).contains("network"));
        assertEquals(prefix + "availability", SLAServiceBeanTest.readBack(found.get(prefix + "availability")).getModelName());
    }

    @Test
    public void getModelFormatsAPercentModel() throws Exception {
        KqiModelValue availability = model("availability", KqiUnitTypes.PERCENT);
        availability.setLabel("Availability");
        availability.setOperator(2);
        // For a percent model, the stored ratio 0.951234 is shown as 95.12, that is, multiplied by
        // 100 and cut to two decimals. It is formatted with the default-locale NumberFormat, so
        // the decimal separator matches. The warning level 80 is shown unscaled as "80%", and
        // weight unit 1 is shown as "percent".
        availability.setViolationThreshold(0.951234);
        availability.setWarningLevel(80);
        availability.setWeightUnit(1);
        availability.setContractable(true);

        KQIModelValue formatted = (KQIModelValue) bean.getModel(prefix + "availability");

        assertEquals("Availability", formatted.getFriendlyName());
        assertEquals(2, formatted.getOperator());
        assertEquals("%", formatted.getUnit());
        assertEquals(NumberFormat.getInstance().format(95.12), formatted.getViolationLevel());
        assertEquals("80%", formatted.getWarningLevel());
        assertEquals("percent", formatted.getWeightUnit());
        assertTrue(formatted.isContractable());
        // A plain model is expected to be neither editable nor combined.
        assertFalse(formatted.isEditable());
        assertFalse(formatted.isModelCombined());
        HostReply.of(formatted);
    }

    @Test
    public void getModelFormatsACombinedModelAndKnowsNoUnknownOne() throws Exception {
        // Each parameter carries a name, a model, a resource aggregation, a temporal aggregation
        // and a weight, in that order, as the assertion on the second parameter spells out. Weight
        // 2 comes back printed as "2.0".
        CombinedKqiModelValue combined = new CombinedKqiModelValue(new CombinedComputation("a / b", new ComputationParameter[] {
                new ComputationParameter("a", "errors", "sum", "average", 0.5),
                new ComputationParameter("b", "requests", "sum", "maximum", 2) }));
        combined.setModelName(prefix + "error rate");
        combined.setUnit(KqiUnitTypes.SECONDS.toInteger());
        // For a seconds model, 1.23456 is shown unscaled with three decimals, 1.235, unlike the
        // percent case.
        combined.setViolationThreshold(1.23456);
        session().add(combined);

        KQIModelValue formatted = (KQIModelValue) bean.getModel(prefix + "error rate");

        // The operator was never set and is expected as -1. The unset warning level gives null. A
        // combined model counts as editable.
        assertEquals(-1, formatted.getOperator());
        assertEquals(NumberFormat.getInstance().format(1.235), formatted.getViolationLevel());
        assertNull(formatted.getWarningLevel());
        assertTrue(formatted.isEditable() && formatted.isModelCombined());
        assertEquals("a / b", formatted.getFormula());
        ComputationParameterValue second = (ComputationParameterValue) formatted.getComputationParameters().get(1);
        assertEquals("b requests sum maximum 2.0", second.getParameterName() + " " + second.getModelName() + " "
                + second.getResourceAggregation() + " " + second.getTemporalAggregation() + " " + second.getWeight());
        assertNull(bean.getModel(prefix + "unknown"));
    }

    private KqiModelValue model(String name, KqiUnitTypes unit) throws Exception {
        KqiModelValue model = new KqiModelValue();
        model.setModelName(prefix + name);
        model.setUnit(unit.toInteger());
        session().add(model);
        return model;
    }

    /**
     * The session is looked up anew on each call, under the names "KqiModel", "Management" and
     * "DEFAULT".
     */
    private static KqiModelMultiManagementSession session() throws Exception {
        return (KqiModelMultiManagementSession) SessionLocatorImpl.getSessionLocator().lookupSession("KqiModel", "Management", "DEFAULT");
    }
}
