/*
 * Runs a whole session against the three service beans in the order a client would use them. It
 * fetches the "Parties" root category, creates an "Enterprise" category under it, and creates a
 * customer party and a supplier party in that category. It then creates one SLA between the two
 * parties, activates it, and lists the customer's SLAs in the maximum view followed by the SLAs
 * associated with the customer. Each value a bean returns is passed to HostReply.of, which writes
 * it out on an object stream, so a value whose writing fails stops the run with an exception
 * before anything about it is printed. Each step feeds the next: the category key goes into the
 * parties, and the two party names go into the SLA and into the lookups.
 */
package com.ibm.slaweb.example;

import com.comnitel.service.category.spi.transfer.Category;
import com.comnitel.service.category.transfer.CategoryDraft;
import com.comnitel.slm.party.service.spi.transfer.Party;
import com.comnitel.slm.party.service.transfer.PartyDraft;
import com.comnitel.slm.sla.common.spi.transfer.ClauseElement;
import com.comnitel.slm.sla.common.spi.transfer.Condition;
import com.comnitel.slm.sla.common.spi.transfer.Operator;
import com.comnitel.slm.sla.common.spi.transfer.Rule;
import com.comnitel.slm.sla.common.spi.transfer.SlaResource;
import com.comnitel.slm.sla.common.spi.transfer.SlaView;
import com.comnitel.slm.sla.common.spi.transfer.State;
import com.comnitel.slm.sla.common.spi.transfer.ThresholdValue;
import com.comnitel.slm.sla.slam.service.spi.transfer.Lifecycle;
import com.comnitel.slm.sla.slam.service.spi.transfer.Sla;
import com.comnitel.slm.sla.slam.service.spi.transfer.SlaClause;
import com.comnitel.sm.kqims.om.kqi.KQIValue;
import com.comnitel.sm.kqims.om.kqimodel.support.KqiUnitTypes;
import com.ibm.flex.util.io.CategoryExternalizationAdapter;
import com.ibm.slaweb.ui.data.service.category.CategoryServiceBean;
import com.ibm.slaweb.ui.data.service.party.PartyServiceBean;
import com.ibm.slaweb.ui.data.service.sla.SLAServiceBean;
import com.ibm.slaweb.ui.data.transfer.sla.AssociatedSLAs;
import com.ibm.slaweb.ui.data.transfer.sla.PartySlaValue;
import com.ibm.slaweb.ui.data.transfer.sla.SLAValue;
import com.ibm.slaweb.ui.data.util.io.SLAValueExternalizationAdapter;

import java.util.Date;
import java.util.List;

/**
 * Does the remoting host's part for the service beans: creates them as the host would, calls
 * them on input made here, and writes out each value that comes back before printing it.
 */
public final class SlaWebExample {

    /**
     * The two party names tie the steps together: webHostingSla uses them as the SLA's customer
     * and supplier, and main looks up SLAs by CUSTOMER.
     */
    private static final String CUSTOMER = "Acme Corp";
    private static final String SUPPLIER = "NetServe Ltd";

    public static void main(String[] args) throws Exception {
        CategoryServiceBean categories = new CategoryServiceBean();
        PartyServiceBean parties = new PartyServiceBean();
        SLAServiceBean slas = new SLAServiceBean();

        // The adapter's object is cast to Category further down, and its entity key becomes the
        // container of the new category.
        CategoryExternalizationAdapter root = categories.getRootCategory("Parties");
        HostReply.of(root);
        CategoryDraft enterprise = new CategoryDraft();
        enterprise.setName("Enterprise");
        enterprise.setContainer(((Category) root.getObject()).getEntityKey());
        // The draft goes in wrapped in an adapter, as a client sends it. The Category in the
        // returned adapter is where both parties are placed. The category test expects
        // createCategory to give null for a name already taken under the same container.
        CategoryExternalizationAdapter category = categories.createCategory(new CategoryExternalizationAdapter(enterprise));
        HostReply.of(category);
        // Both parties are created in one call. The returned array is written out as a whole, so
        // each Party in it must be serializable.
        Party[] created = parties.createParties(new PartyDraft[] {
                party(CUSTOMER, (Category) category.getObject()), party(SUPPLIER, (Category) category.getObject()) });
        HostReply.of(created);

        // createSla returns the stored SLA with its entity key. activateSla takes only that key,
        // so the SLA must have been created first.
        Sla sla = slas.createSla(webHostingSla());
        HostReply.of(sla);
        slas.activateSla(sla.getEntityKey());

        // A null name matches any name. VIEW_MAXIMUM makes the adapters carry clauses, elements,
        // states and rules, which the loop then inspects through what gets written out.
        List<SLAValueExternalizationAdapter> listed = slas.getSlas(CUSTOMER, null, SlaView.VIEW_MAXIMUM);
        for (SLAValueExternalizationAdapter adapter : listed) {
            // The reply keeps every object that the adapter's writeExternal put into the stream,
            // strings included, and the rule texts are picked out of those.
            HostReply reply = HostReply.of(adapter);
            SLAValue value = (SLAValue) adapter.getObject();
            // Lifecycle.getEnumeration turns the ordinal kept in SLAValue back into the lifecycle
            // constant for printing.
            System.out.println("SLA " + value.getName() + ": " + Lifecycle.getEnumeration(value.getLifecycleOrdinal()));
            for (String text : reply.written(String.class)) {
                // Rule descriptions are written as text beginning with "<HTML>", which is the same
                // prefix the maximum-view test checks. Other strings, such as names, are skipped.
                if (text.startsWith("<HTML>")) {
                    System.out.println("  rules: " + text);
                }
            }
        }

        // getSlasByParty splits the party's SLAs by role. The SLA created above has CUSTOMER as
        // its customer, so it appears in getCustomerSLAs, while supplier SLAs are only counted.
        AssociatedSLAs associated = slas.getSlasByParty(CUSTOMER);
        HostReply.of(associated);
        System.out.println("Associated SLAs of " + associated.getPartyName() + ":");
        for (PartySlaValue customerSla : associated.getCustomerSLAs()) {
            System.out.println("  as customer: " + customerSla.getName() + " (" + customerSla.getServiceName()
                    + ") with " + customerSla.getSupplier() + ", "
                    + Lifecycle.getEnumeration(customerSla.getSlaLifecycleOrdinal()));
        }
        System.out.println("  as supplier: " + associated.getSupplierSLAs().size() + " SLAs");
    }

    /**
     * Every party built here gets the fixed profile "business" and is placed in the given category
     * by its entity key.
     */
    private static PartyDraft party(String name, Category category) {
        PartyDraft draft = new PartyDraft();
        draft.setName(name);
        draft.setProfile("business");
        draft.setCategory(category.getEntityKey());
        return draft;
    }

    /** One availability clause on one web server, violated below 99.5%. */
    private static Sla webHostingSla() {
        // The customer must equal CUSTOMER, or getSlas(CUSTOMER, ...) and getSlasByParty(CUSTOMER)
        // in main would not find this SLA.
        Sla sla = new Sla();
        sla.setName("Gold web hosting");
        sla.setCustomer(CUSTOMER);
        sla.setSupplier(SUPPLIER);
        sla.setServiceName("Web hosting");

        SlaClause clause = new SlaClause();
        // The maximum-view test shows that element values report their clause's id as their parent
        // id, so element 11 will refer back to clause 1.
        clause.setId(1);
        clause.setName("Availability");
        clause.setKqiModelName("Availability");
        clause.setKqiModelUnit(KqiUnitTypes.PERCENT);
        clause.setResourceType("Web server");
        Date now = new Date();
        // The measured value 0.998 covers the last hour: the start is now minus 3,600,000 ms,
        // which is 60 minutes.
        KQIValue measured = new KQIValue(1.0f, 0.998, new Date(now.getTime() - 3600000), now, null, null);
        clause.getElements().add(new ClauseElement(11, new SlaResource[] { new SlaResource("web01") },
                new State(0, now.getTime(), measured)));

        // The rule fires when Availability < 0.995. With the measured 0.998, the test 0.998 <
        // 0.995 is false, so this element is within target.
        Condition belowTarget = new Condition();
        belowTarget.setOperand("Availability");
        belowTarget.setOperator(Operator.LT);
        belowTarget.setThreshold(new ThresholdValue(0.995));
        clause.getRules().add(new Rule(null, belowTarget, 2, false));
        sla.getClauses().add(clause);
        return sla;
    }
}
