/*
 * Tests PartyServiceBean's create, find, update and delete calls. Each test instance takes a
 * counter value n and uses it three ways: names start with "party test n ", profiles end with that
 * same prefix, and the category key is -n. As a result, lookups by name, profile and category see
 * only the parties of the current test. The names helpers strip the prefix, so assertions compare
 * short names such as "acme".
 */
package com.ibm.slaweb.ui.data.service.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.comnitel.service.spi.transfer.EntityKey;
import com.comnitel.service.spi.transfer.EntityValue;
import com.comnitel.service.spi.transfer.EntityValueIterator;
import com.comnitel.slm.party.service.spi.transfer.Party;
import com.comnitel.slm.party.service.transfer.PartyDraft;
import com.comnitel.slm.party.service.transfer.PartyValue;
import com.comnitel.slm.party.util.PartyManagementException;
import com.ibm.slaweb.example.HostReply;
import com.ibm.slaweb.ui.data.util.io.PartyExternalizationAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class PartyServiceBeanTest {

    private static final AtomicInteger tests = new AtomicInteger();

    private final PartyServiceBean bean = new PartyServiceBean();
    private final String prefix = "party test " + tests.incrementAndGet() + " ";
    /**
     * Field initializers run in textual order, so tests.get() reads the value that incrementAndGet
     * gave just above. The key therefore matches the prefix: test 3 uses "party test 3 " and key
     * -3.
     */
    private final EntityKey category = new EntityKey(-tests.get());

    @Test
    public void createPartyAndCreatePartiesStoreThemUnderUniqueNames() throws Exception {
        Party acme = bean.createParty(draft("acme", "gold"));
        Party[] created = bean.createParties(new PartyDraft[] { draft("globex", "gold"), draft("initech", "silver") });

        assertEquals(prefix + "acme", bean.getParty(acme.getEntityKey()).getName());
        assertEquals(prefix + "initech", bean.getParty(created[1].getEntityKey()).getName());
        // A second party named acme is refused with PartyManagementException even though its
        // profile differs. The check that follows shows the first acme still has profile gold.
        try {
            bean.createParty(draft("acme", "silver"));
            fail();
        } catch (PartyManagementException expected) {
        }
        assertEquals(profile("gold"), bean.getParty(acme.getEntityKey()).getProfile());
    }

    @Test
    public void partiesAreFoundByNameKeyProfileAndCategory() throws Exception {
        bean.createParties(new PartyDraft[] { draft("zeta", "gold"), draft("alpha", "gold"), draft("mid", "silver") });

        PartyExternalizationAdapter byName = bean.getParty(prefix + "mid");
        assertEquals(prefix + "mid", ((Party) byName.getObject()).getName());
        HostReply.of(byName);
        // An unknown key gives null, while the lookup by name gives an adapter.
        assertNull(bean.getParty(new EntityKey(Long.MIN_VALUE)));
        // names sorts its result, so the expected lists are in name order whatever order the bean
        // returns.
        assertEquals(Arrays.asList("alpha", "zeta"), names(bean.getPartiesByNames(new String[] { prefix + "alpha", prefix + "zeta" })));
        assertEquals(Arrays.asList("mid"), names(bean.getPartiesByProfile(profile("silver"))));
        assertEquals(Arrays.asList("alpha", "mid", "zeta"), names(bean.getParties(category)));
        assertTrue(bean.getAllPartyNames().containsAll(Arrays.asList(prefix + "alpha", prefix + "mid", prefix + "zeta")));

        // getAllParties is expected in name order, which is checked against a sorted copy. It must
        // also contain every name that getAllPartyNames gives.
        List<String> all = new ArrayList<>();
        for (Object adapter : bean.getAllParties()) {
            all.add(((Party) ((PartyExternalizationAdapter) adapter).getObject()).getName());
        }
        List<String> sorted = new ArrayList<>(all);
        sorted.sort(null);
        assertEquals(sorted, all);
        assertTrue(all.containsAll(bean.getAllPartyNames()));
    }

    @Test
    public void updatePartyAndUpdatePartiesChangeWhatIsFound() throws Exception {
        Party acme = bean.createParty(draft("acme", "gold"));
        Party globex = bean.createParty(draft("globex", "gold"));

        // changed keeps the key, name and category, so only the profile differs. One party is
        // updated singly and the other through the array form.
        bean.updateParty(changed(acme, "silver"));
        bean.updateParties(new Party[] { changed(globex, "bronze") });

        assertEquals(profile("silver"), bean.getParty(acme.getEntityKey()).getProfile());
        assertEquals(Arrays.asList("globex"), names(bean.getPartiesByProfile(profile("bronze"))));
    }

    @Test
    public void partiesAreDeletedByNamePartyNamesAndCategory() throws Exception {
        Party[] parties = bean.createParties(new PartyDraft[] { draft("a", "gold"), draft("b", "gold"),
                draft("c", "gold"), draft("d", "gold"), draft("e", "gold") });

        // The parties are deleted four ways: by name, by Party, by several names, and by category.
        // After the first three, only e is left in the category.
        bean.deleteParty(prefix + "a");
        bean.deleteParty(parties[1]);
        bean.deleteParties(new String[] { prefix + "c", prefix + "d" });
        assertEquals(Arrays.asList("e"), names(bean.getParties(category)));

        bean.deleteParties(category);
        assertTrue(bean.getParties(category).isEmpty());
        // After deletion, getParty by name gives an adapter wrapping null, not null itself.
        assertNull(((PartyExternalizationAdapter) bean.getParty(prefix + "e")).getObject());
    }

    private PartyDraft draft(String name, String profile) {
        PartyDraft draft = new PartyDraft();
        draft.setName(prefix + name);
        draft.setProfile(profile(profile));
        draft.setCategory(category);
        return draft;
    }

    private PartyValue changed(Party party, String profile) {
        PartyValue changed = new PartyValue();
        changed.setEntityKey(party.getEntityKey());
        changed.setName(party.getName());
        changed.setProfile(profile(profile));
        changed.setCategory(party.getCategory());
        return changed;
    }

    /** Profiles of this test's own. */
    private String profile(String name) {
        // For example, profile("gold") in test 3 gives "gold party test 3 ", which is unique to
        // that test.
        return name + " " + prefix;
    }

    /** The names, sorted, of the parties that the iterator gives. */
    private List<String> names(EntityValueIterator iterator) throws Exception {
        List<String> names = new ArrayList<>();
        // Only a single getNext(100) call is read. The lookups here match at most three parties.
        for (EntityValue party : iterator.getNext(100)) {
            // Stripping prefix.length() characters works because draft gave every name the prefix.
            names.add(((Party) party).getName().substring(prefix.length()));
        }
        names.sort(null);
        return names;
    }

    private List<String> names(List<?> adapters) {
        List<String> names = new ArrayList<>();
        for (Object adapter : adapters) {
            // This names does not sort, so the order is the one the bean returns.
            names.add(((Party) ((PartyExternalizationAdapter) adapter).getObject()).getName().substring(prefix.length()));
        }
        return names;
    }
}
