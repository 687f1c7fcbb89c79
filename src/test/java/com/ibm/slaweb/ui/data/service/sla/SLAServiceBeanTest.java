/*
 * Tests SLAServiceBean's lifecycle calls (create, import, validate, update, activate, terminate,
 * recycle, delete) and its queries. It also checks that what the bean returns can be written out
 * and that what a client sends can be read in. Each test instance gets its own customer name from
 * a counter, and sla() builds SLAs for that customer with the supplier "supplier of " plus the
 * customer, so queries by customer see only the current test's SLAs. Three helpers act as the
 * remoting layer: readAsSent fills an Externalizable through a proxy ObjectInput, readBack sends a
 * value through real object streams, and HostReply records what writing out puts into the stream.
 */
package com.ibm.slaweb.ui.data.service.sla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.comnitel.service.spi.transfer.EntityKey;
import com.comnitel.slm.sla.common.spi.transfer.ClauseElement;
import com.comnitel.slm.sla.common.spi.transfer.Condition;
import com.comnitel.slm.sla.common.spi.transfer.Operator;
import com.comnitel.slm.sla.common.spi.transfer.Rule;
import com.comnitel.slm.sla.common.spi.transfer.SlaResource;
import com.comnitel.slm.sla.common.spi.transfer.SlaView;
import com.comnitel.slm.sla.common.spi.transfer.State;
import com.comnitel.slm.sla.common.spi.transfer.ThresholdValue;
import com.comnitel.slm.sla.common.spi.transfer.validation.ValidationException;
import com.comnitel.slm.sla.slam.SlaManagementException;
import com.comnitel.slm.sla.slam.service.spi.transfer.Lifecycle;
import com.comnitel.slm.sla.slam.service.spi.transfer.Sla;
import com.comnitel.slm.sla.slam.service.spi.transfer.SlaClause;
import com.comnitel.slm.sla.slam.service.spi.transfer.SlaFilter.SlaFilterCriteria;
import com.comnitel.sm.kqims.om.kqi.KQIValue;
import com.comnitel.sm.kqims.om.kqimodel.support.KqiUnitTypes;
import com.ibm.flex.util.io.ExternalizationAdapter;
import com.ibm.slaweb.example.HostReply;
import com.ibm.slaweb.ui.data.transfer.sla.AssociatedSLAs;
import com.ibm.slaweb.ui.data.transfer.sla.ClauseElementValue;
import com.ibm.slaweb.ui.data.transfer.sla.LifecycleScope;
import com.ibm.slaweb.ui.data.transfer.sla.PartySlaValue;
import com.ibm.slaweb.ui.data.transfer.sla.SLAClauseValue;
import com.ibm.slaweb.ui.data.transfer.sla.SLAFilter;
import com.ibm.slaweb.ui.data.transfer.sla.SLAFilterCriteria;
import com.ibm.slaweb.ui.data.transfer.sla.SLAFilterItem;
import com.ibm.slaweb.ui.data.transfer.sla.SLAReference;
import com.ibm.slaweb.ui.data.transfer.sla.SLAValue;
import com.ibm.slaweb.ui.data.transfer.sla.StateValue;
import com.ibm.slaweb.ui.data.util.io.SLAReferenceExternalizationAdapter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class SLAServiceBeanTest {

    private static final AtomicInteger tests = new AtomicInteger();

    private final SLAServiceBean bean = new SLAServiceBean();
    /**
     * JUnit makes a new instance for each test, so customers run "customer 1", "customer 2" and so
     * on.
     */
    private final String customer = "customer " + tests.incrementAndGet();

    @Test
    public void createSlaStoresItUnderDefinitionAsVersionOne() throws Exception {
        Sla created = bean.createSla(sla("gold"));

        // A new SLA starts UNDER_DEFINITION with version counter 1, and a lookup by customer and
        // name finds exactly that SLA.
        assertEquals(Lifecycle.UNDER_DEFINITION, created.getLifecycle());
        assertEquals(1, created.getVersionCounter());
        HostReply.of(created);
        assertEquals(Arrays.asList(created.getEntityKey()), keys(bean.getSlas(customer, "gold", SlaView.VIEW_MINIMUM)));
    }

    @Test
    public void importSlaRefusesAnInvalidSla() throws Exception {
        // Without a supplier, importSla throws SlaManagementException with a ValidationException
        // as its cause. Nothing is stored, so the customer's list stays empty, while a valid
        // import starts under definition.
        Sla noSupplier = sla("gold");
        noSupplier.setSupplier(null);
        try {
            bean.importSla(noSupplier);
            fail();
        } catch (SlaManagementException e) {
            assertTrue(e.getCause() instanceof ValidationException);
        }
        assertTrue(bean.getSlas(customer, null, SlaView.VIEW_MINIMUM).isEmpty());

        assertEquals(Lifecycle.UNDER_DEFINITION, bean.importSla(sla("silver")).getLifecycle());
    }

    @Test
    public void validateSlasReturnsEachProblem() throws Exception {
        Sla invalid = sla(null);
        invalid.setCustomer(null);

        // The invalid SLA has neither name nor customer. Since a valid SLA alone gives no
        // problems, both of the two problems come from the invalid one.
        List problems = bean.validateSlas(new Sla[] { invalid, sla("gold") });

        assertEquals(2, problems.size());
        HostReply.of(problems);
        assertTrue(bean.validateSlas(new Sla[] { sla("gold") }).isEmpty());
    }

    @Test
    public void updateSlaChangesWhatGetSlasReturns() throws Exception {
        Sla created = bean.createSla(sla("gold"));
        // The clone keeps the entity key, so the update replaces the stored SLA: only "platinum"
        // is listed afterwards. An SLA with the unknown key -1 is refused with
        // SlaManagementException.
        Sla changed = created.clone();
        changed.setName("platinum");

        bean.updateSla(changed);

        assertEquals(Arrays.asList("platinum"), names(bean.getSlas(customer, null, SlaView.VIEW_MINIMUM)));
        Sla unknown = sla("gold");
        unknown.setEntityKey(new EntityKey(-1));
        try {
            bean.updateSla(unknown);
            fail();
        } catch (SlaManagementException expected) {
        }
    }

    @Test
    public void activateSlaAndUpdateAndActivateSlaMakeSlasMonitored() throws Exception {
        // There are two routes to MONITORED here: activateSla by key after create, and
        // updateAndActivateSla on a changed copy. In getSlasByParty, get(1) is silver, whether the
        // list is in creation order or in name order.
        bean.activateSla(bean.createSla(sla("gold")).getEntityKey());
        Sla changed = bean.createSla(sla("silver")).clone();
        changed.setServiceName("mail");
        bean.updateAndActivateSla(changed);

        for (SLAValue value : values(bean.getSlas(customer, null, SlaView.VIEW_MINIMUM))) {
            assertEquals(Lifecycle.MONITORED.getOrdinal(), value.getLifecycleOrdinal());
        }
        assertEquals(2, bean.getSlas(customer, null, SlaView.VIEW_MINIMUM).size());
        assertEquals("mail", bean.getSlasByParty(customer).getCustomerSLAs().get(1).getServiceName());
    }

    @Test
    public void terminateSlasLeavesThemOutOfTheNonTerminatedScope() throws Exception {
        Sla gold = bean.createSla(sla("gold"));
        bean.createSla(sla("silver"));

        // The four-argument getSlas restricts lifecycles, so the terminated gold drops out of
        // LIFECYCLES_NONTERM. The three-argument form still finds it, now with the TERMINATED
        // ordinal.
        bean.terminateSlas(new EntityKey[] { gold.getEntityKey() });

        assertEquals(Arrays.asList("silver"), names(bean.getSlas(customer, null, SlaView.VIEW_MINIMUM, SLAStatics.LIFECYCLES_NONTERM)));
        assertEquals(Lifecycle.TERMINATED.getOrdinal(),
                values(bean.getSlas(customer, "gold", SlaView.VIEW_MINIMUM)).get(0).getLifecycleOrdinal());
    }

    @Test
    public void recycledVersionIsPickedByLifecycleThenVersionCounter() throws Exception {
        Sla first = bean.createSla(sla("gold"));
        bean.activateSla(first.getEntityKey());

        // Recycling the monitored version 1 adds version 2, under definition. Until version 2 is
        // activated, a lookup by name gives a single SLA with counter 1. After activation, the
        // lookup gives counter 2.
        bean.recycleSla(first);
        List<Sla> versions = bean.getSlaVersions(Arrays.asList(first.getEntityKey()));
        assertEquals(2, versions.size());
        Sla second = versions.get(1);
        assertEquals(2, second.getVersionCounter());
        assertEquals(Lifecycle.UNDER_DEFINITION, second.getLifecycle());
        assertEquals(1, only(values(bean.getSlas(customer, "gold", SlaView.VIEW_MINIMUM))).getVersionCounter());

        bean.activateSla(second.getEntityKey());
        assertEquals(2, only(values(bean.getSlas(customer, "gold", SlaView.VIEW_MINIMUM))).getVersionCounter());
    }

    @Test
    public void deleteSlasRemovesThem() throws Exception {
        Sla gold = bean.createSla(sla("gold"));
        bean.createSla(sla("silver"));

        bean.deleteSlas(new EntityKey[] { gold.getEntityKey() });

        assertEquals(Arrays.asList("silver"), names(bean.getSlas(customer, null, SlaView.VIEW_MINIMUM)));
    }

    @Test
    public void getSlasFiltersByCustomerAndName() throws Exception {
        // otherGold shares the name gold with another customer. A null customer or a null name
        // matches any value. The call with both null may return SLAs from other tests, hence
        // containsAll.
        String otherCustomer = customer + " other";
        Sla gold = bean.createSla(sla("gold"));
        Sla silver = bean.createSla(sla("silver"));
        Sla otherGold = sla("gold");
        otherGold.setCustomer(otherCustomer);
        otherGold = bean.createSla(otherGold);

        List<EntityKey> byCustomer = keys(bean.getSlas(customer, null, SlaView.VIEW_MINIMUM));
        assertEquals(2, byCustomer.size());
        assertTrue(byCustomer.containsAll(Arrays.asList(gold.getEntityKey(), silver.getEntityKey())));
        assertEquals(Arrays.asList(gold.getEntityKey()), keys(bean.getSlas(customer, "gold", SlaView.VIEW_MINIMUM)));
        List<EntityKey> byName = keys(bean.getSlas(null, "gold", SlaView.VIEW_MINIMUM));
        assertTrue(byName.contains(gold.getEntityKey()) && byName.contains(otherGold.getEntityKey()));
        assertTrue(!byName.contains(silver.getEntityKey()));
        assertTrue(keys(bean.getSlas(null, null, SlaView.VIEW_MINIMUM)).containsAll(
                Arrays.asList(gold.getEntityKey(), silver.getEntityKey(), otherGold.getEntityKey())));
    }

    @Test
    public void getFilteredSlasTakesTheFilterAsTheClientSendsIt() throws Exception {
        Sla gold = bean.createSla(sla("gold"));
        bean.activateSla(bean.createSla(sla("silver")).getEntityKey());
        // The fields must follow the order in which each class's readExternal reads them. Here
        // that is ordinal and label for the criteria; 1, the criteria and the customer for the
        // item; and ordinal and label for the lifecycle.
        SLAFilterCriteria byCustomer = readAsSent(new SLAFilterCriteria(), SlaFilterCriteria.CUSTOMER_NAME.getOrdinal(), "customer");
        SLAFilterItem item = readAsSent(new SLAFilterItem(), 1, byCustomer, customer);
        com.ibm.slaweb.ui.data.transfer.sla.Lifecycle underDefinition = readAsSent(
                new com.ibm.slaweb.ui.data.transfer.sla.Lifecycle(), Lifecycle.UNDER_DEFINITION.getOrdinal(), "under definition");

        // LifecycleScope reads a wildcard flag followed by its lifecycles, and SLAFilter reads its
        // scope followed by its items.
        LifecycleScope definitionScope = readAsSent(new LifecycleScope(), false, new Object[] { underDefinition });
        SLAFilter filter = readAsSent(new SLAFilter(), definitionScope, new Object[] { item });
        // With the scope limited to under definition, the activated silver is left out and only
        // gold is found. The same result after readBack(filter) shows the filter survives being
        // written out and read back.
        List<SLAValue> found = bean.getFilteredSlas(filter, SlaView.VIEW_MINIMUM);
        assertEquals(1, found.size());
        assertEquals(gold.getEntityKey(), found.get(0).getEntityKey());
        assertEquals(gold.getEntityKey(), ((SLAValue) only(bean.getFilteredSlas(readBack(filter), SlaView.VIEW_MINIMUM))).getEntityKey());

        // Only the flag true is supplied. If readExternal read the lifecycle array anyway,
        // next.next() would throw NoSuchElementException, so a wildcard scope must stop after the
        // flag. With a wildcard scope, both SLAs are found.
        LifecycleScope wildcard = readAsSent(new LifecycleScope(), true);
        assertEquals(2, bean.getFilteredSlas(readAsSent(new SLAFilter(), wildcard, new Object[] { item }), SlaView.VIEW_MINIMUM).size());
    }

    @Test
    public void getSlaVersionFindsTheSlaInThatState() throws Exception {
        bean.activateSla(bean.createSla(sla("gold")).getEntityKey());

        // The version is looked up by name, customer and lifecycle ordinal. MONITORED finds the
        // activated SLA, UNDER_DEFINITION gives null because no such version is left, and the
        // ordinal -1 throws SlaManagementException.
        SLAValue monitored = (SLAValue) bean.getSlaVersion("gold", customer, Lifecycle.MONITORED.getOrdinal()).getObject();

        assertEquals("gold", monitored.getName());
        assertNull(bean.getSlaVersion("gold", customer, Lifecycle.UNDER_DEFINITION.getOrdinal()));
        try {
            bean.getSlaVersion("gold", customer, -1);
            fail();
        } catch (SlaManagementException unknownLifecycle) {
        }
    }

    @Test
    public void slasAreFoundByTheReferencesTheClientSendsBack() throws Exception {
        for (String name : new String[] { "c", "a", "b" }) {
            bean.createSla(sla(name));
        }
        // The SLAs are created as c, a, b but the references come back sorted a, b, c. Resolving
        // them singly or as a list keeps that order, and an empty list gives an empty result.
        List<SLAReferenceExternalizationAdapter> references = asSent(bean.getSlaReferences(customer, null, SlaView.VIEW_MINIMUM));
        assertEquals(Arrays.asList("a", "b", "c"), names(references));

        assertEquals("a", ((SLAValue) bean.getSlaByReference(references.get(0), SlaView.VIEW_MINIMUM).getObject()).getName());
        assertEquals(Arrays.asList("a", "b", "c"), names(bean.getSlasByReference(references, SlaView.VIEW_MINIMUM)));
        assertTrue(bean.getSlasByReference(Collections.emptyList(), SlaView.VIEW_MINIMUM).isEmpty());
    }

    @Test
    public void moreThanTwoHundredReferencesGiveOneSortedResult() throws Exception {
        for (int i = 200; i >= 0; i--) {
            // Creating from 200 down to 0 makes creation order the reverse of name order. %03d
            // pads "sla 7" to "sla 007", so string order matches numeric order. All 201 results
            // must come back in reference order.
            bean.createSla(sla(String.format("sla %03d", i)));
        }
        List<SLAReferenceExternalizationAdapter> references = asSent(bean.getSlaReferences(customer, null, SlaView.VIEW_MINIMUM));
        assertEquals(201, references.size());

        assertEquals(names(references), names(bean.getSlasByReference(references, SlaView.VIEW_MINIMUM)));
    }

    @Test
    public void getSlasByPartyGivesTheSlasAsCustomerAndAsSupplier() throws Exception {
        bean.createSla(sla("gold"));

        AssociatedSLAs asCustomer = bean.getSlasByParty(customer);
        // sla() sets the supplier to "supplier of " plus the customer, so this lookup sees gold
        // only in its supplier list. Writing it out puts exactly one PartySlaValue into the
        // stream.
        AssociatedSLAs asSupplier = bean.getSlasByParty("supplier of " + customer);

        assertEquals(customer, asCustomer.getPartyName());
        assertEquals("gold", asCustomer.getCustomerSLAs().get(0).getName());
        assertTrue(asCustomer.getSupplierSLAs().isEmpty());
        assertTrue(asSupplier.getCustomerSLAs().isEmpty());
        PartySlaValue supplied = asSupplier.getSupplierSLAs().get(0);
        assertEquals(customer, supplied.getCustomer());
        assertEquals(1, HostReply.of(asSupplier).written(PartySlaValue.class).size());
    }

    @Test
    public void getLatestSlaVersionsGivesTheHighestVersionCounter() throws Exception {
        Sla gold = bean.createSla(sla("gold"));
        // Recycling gold twice gives versions 1 to 3. The latest for gold has counter 3, silver's
        // only version is its latest, and the results follow the order of the keys given.
        bean.recycleSla(gold);
        bean.recycleSla(gold);
        Sla silver = bean.createSla(sla("silver"));

        List<Sla> latest = bean.getLatestSLAVersions(Arrays.asList(gold.getEntityKey(), silver.getEntityKey()));

        assertEquals(3, latest.get(0).getVersionCounter());
        assertEquals(silver.getEntityKey(), latest.get(1).getEntityKey());
        assertEquals(3, bean.getSlaVersions(Arrays.asList(gold.getEntityKey())).size());
        HostReply.of(latest);
    }

    @Test
    public void maximumViewCarriesClausesElementsStatesAndRules() throws Exception {
        Sla withClause = sla("gold");
        SlaClause clause = new SlaClause();
        clause.setId(7);
        clause.setName("Availability");
        clause.setKqiModelUnit(KqiUnitTypes.PERCENT);
        KQIValue kqi = new KQIValue(1.0f, 0.998, null, null, null, null);
        // Clause 7 has element 8 on two resources, in state 1 at time 100 with the KQI value
        // 0.998. The rule fires below 0.99.
        clause.getElements().add(new ClauseElement(8, new SlaResource[] { new SlaResource("web01"), new SlaResource("web02") },
                new State(1, 100L, kqi)));
        Condition below = new Condition();
        below.setOperand("Availability");
        below.setOperator(Operator.LT);
        below.setThreshold(new ThresholdValue(0.99));
        clause.getRules().add(new Rule(null, below, 2, false));
        withClause.getClauses().add(clause);
        bean.createSla(withClause);

        ExternalizationAdapter adapter = (ExternalizationAdapter) bean.getSlas(customer, "gold", SlaView.VIEW_MAXIMUM).get(0);
        HostReply reply = HostReply.of(adapter);

        // In the maximum view, the written stream holds one SLAClauseValue and one
        // ClauseElementValue whose parent id is clause id 7 and whose resource names are joined
        // with ", ". It also holds one StateValue and a rule text in HTML that contains "less
        // than" for Operator.LT.
        assertEquals("Availability", only(reply.written(SLAClauseValue.class)).getName());
        ClauseElementValue element = only(reply.written(ClauseElementValue.class));
        assertEquals(7, element.getParentId());
        assertEquals("web01, web02", element.getResourceName());
        StateValue state = only(reply.written(StateValue.class));
        assertEquals(1, state.getState());
        assertEquals(0.998, state.getValue());
        assertTrue(reply.written(String.class).stream().anyMatch(text -> text.startsWith("<HTML>") && text.contains("less than")));

        // After a write and read, the key, name, lifecycle and version counter are unchanged.
        // Writing the read-back value out again still gives the state value 0.998, so the state
        // survives the round trip too.
        SLAValue back = (SLAValue) readBack(adapter).getObject();
        SLAValue sent = (SLAValue) adapter.getObject();
        assertEquals(Arrays.asList(sent.getEntityKey(), "gold", sent.getLifecycleOrdinal(), sent.getVersionCounter()),
                Arrays.asList(back.getEntityKey(), back.getName(), back.getLifecycleOrdinal(), back.getVersionCounter()));
        assertEquals(0.998, only(HostReply.of(back).written(StateValue.class)).getValue());
    }

    @Test
    public void minimumAndMonitorViewsWriteOutWithoutTheDefinition() throws Exception {
        Sla withClause = sla("gold");
        withClause.getClauses().add(new SlaClause());
        bean.createSla(withClause);

        // Although the SLA has a clause, none of these three views (minimum, monitor, and a view
        // built from 3) writes an SLAClauseValue.
        for (SlaView view : new SlaView[] { SlaView.VIEW_MINIMUM, SlaView.VIEW_MONITOR, new SlaView(3) }) {
            HostReply reply = HostReply.of(bean.getSlas(customer, "gold", view));
            assertTrue(reply.written(SLAClauseValue.class).isEmpty());
        }
    }

    private Sla sla(String name) {
        Sla sla = new Sla();
        sla.setName(name);
        sla.setCustomer(customer);
        sla.setSupplier("supplier of " + customer);
        sla.setServiceName("hosting");
        return sla;
    }

    /** The value as the host reads it from what the client sends, field by field. */
    private static <T extends Externalizable> T readAsSent(T value, Object... fields) throws Exception {
        // The proxy answers every ObjectInput call, whether readObject, readInt or readBoolean,
        // with the next field. Each field therefore needs the boxed type that the called method
        // returns, or unboxing fails with ClassCastException. Reading past the last field throws
        // NoSuchElementException.
        Iterator<Object> next = Arrays.asList(fields).iterator();
        value.readExternal((ObjectInput) Proxy.newProxyInstance(ObjectInput.class.getClassLoader(),
                new Class<?>[] { ObjectInput.class }, (proxy, method, args) -> next.next()));
        return value;
    }

    /** The adapters written out, then read back as the host reads the client's arguments. */
    private static List<SLAReferenceExternalizationAdapter> asSent(List<?> adapters) throws Exception {
        List<SLAReferenceExternalizationAdapter> references = new ArrayList<>();
        // The whole array goes through one stream and back. Each element is cast to
        // SLAReferenceExternalizationAdapter, so getSlaReferences has to return those.
        for (Object adapter : readBack(adapters.toArray())) {
            references.add((SLAReferenceExternalizationAdapter) adapter);
        }
        return references;
    }

    /** The value written out on an object stream, then read back from it. */
    @SuppressWarnings("unchecked")
    public static <T> T readBack(T value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the stream, which flushes its buffered block data into bytes
        // before they are read back. The value must be serializable. The method is public so that
        // ModelServiceBeanTest can use it.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    private static List<SLAValue> values(List<?> adapters) {
        List<SLAValue> values = new ArrayList<>();
        for (Object adapter : adapters) {
            // Each adapter's object is cast to SLAValue, so reference adapters cannot go through
            // values. names handles those instead.
            values.add((SLAValue) ((ExternalizationAdapter) adapter).getObject());
        }
        return values;
    }

    private static List<EntityKey> keys(List<?> adapters) {
        List<EntityKey> keys = new ArrayList<>();
        for (SLAValue value : values(adapters)) {
            keys.add(value.getEntityKey());
        }
        return keys;
    }

    /** The names of SLA values or references in their adapters, in their order. */
    private static List<String> names(List<?> adapters) {
        List<String> names = new ArrayList<>();
        for (Object adapter : adapters) {
            Object value = ((ExternalizationAdapter) adapter).getObject();
            // A reference adapter carries an SLAReference and a value adapter carries an SLAValue.
            // Both have a name, so one list of names serves both kinds of result.
            names.add(value instanceof SLAReference ? ((SLAReference) value).getName() : ((SLAValue) value).getName());
        }
        return names;
    }

    private static <T> T only(List<T> written) {
        // The single-element check makes a test fail if a value was written twice or not at all,
        // before that element is used.
        assertEquals(1, written.size());
        return written.get(0);
    }
}
