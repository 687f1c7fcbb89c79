// Stand-in for the party manager server session: keeps the parties in memory, and holds the category manager.
package com.comnitel.slm.party.service.session;

import com.comnitel.service.category.spi.session.CategoryManagementLocal;
import com.comnitel.service.spi.transfer.EntityKey;
import com.comnitel.service.transfer.ListEntityValueIterator;
import com.comnitel.slm.party.service.spi.transfer.Party;
import com.comnitel.slm.party.service.transfer.PartyDraft;
import com.comnitel.slm.party.service.transfer.PartyValue;
import com.comnitel.slm.party.util.PartyManagementException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class PartyManagerLocal {

    private final Map<EntityKey, PartyValue> parties = new LinkedHashMap<EntityKey, PartyValue>();
    private final CategoryManagementLocal categoryManager = new CategoryManagementLocal(this);
    private long lastKey;

    public CategoryManagementLocal getCategoryManager() throws PartyManagementException {
        return categoryManager;
    }

    public synchronized Party createParty(PartyDraft draft) throws PartyManagementException {
        if (getParty(draft.getName()) != null) {
            throw new PartyManagementException("A party is already named " + draft.getName());
        }
        PartyValue party = new PartyValue();
        party.setEntityKey(new EntityKey(++lastKey));
        party.setName(draft.getName());
        party.setProfile(draft.getProfile());
        party.setCategory(draft.getCategory());
        parties.put(party.getEntityKey(), party);
        return party;
    }

    public synchronized Party[] createParties(PartyDraft[] drafts) throws PartyManagementException {
        Party[] created = new Party[drafts.length];
        for (int i = 0; i < drafts.length; i++) {
            created[i] = createParty(drafts[i]);
        }
        return created;
    }

    /** Replaces the stored party that has the same key. */
    public synchronized void updateParty(Party party) {
        parties.replace(party.getEntityKey(), (PartyValue) party);
    }

    public synchronized void updateParties(Party[] changed) {
        for (Party party : changed) {
            updateParty(party);
        }
    }

    public synchronized void deleteParty(String name) {
        parties.values().removeIf(party -> party.getName().equals(name));
    }

    public synchronized void deleteParty(Party party) {
        parties.remove(party.getEntityKey());
    }

    public synchronized void deleteParties(String[] names) {
        parties.values().removeIf(party -> Arrays.asList(names).contains(party.getName()));
    }

    /** Deletes all parties of the category. */
    public synchronized void deleteParties(EntityKey category) {
        parties.values().removeIf(party -> category.equals(party.getCategory()));
    }

    public synchronized Party getParty(String name) {
        for (PartyValue party : parties.values()) {
            if (party.getName().equals(name)) {
                return party;
            }
        }
        return null;
    }

    public synchronized Party getParty(EntityKey key) {
        return parties.get(key);
    }

    public synchronized List<String> getAllPartyNames() {
        List<String> names = new ArrayList<String>();
        for (PartyValue party : parties.values()) {
            names.add(party.getName());
        }
        return names;
    }

    public ListEntityValueIterator<PartyValue> getAllParties() {
        return select(party -> true);
    }

    public ListEntityValueIterator<PartyValue> getParties(EntityKey category) {
        return select(party -> category.equals(party.getCategory()));
    }

    public ListEntityValueIterator<PartyValue> getPartiesByNames(String[] names) {
        return select(party -> Arrays.asList(names).contains(party.getName()));
    }

    public ListEntityValueIterator<PartyValue> getPartiesByProfile(String profile) {
        return select(party -> profile.equals(party.getProfile()));
    }

    private synchronized ListEntityValueIterator<PartyValue> select(Predicate<PartyValue> test) {
        List<PartyValue> found = new ArrayList<PartyValue>();
        for (PartyValue party : parties.values()) {
            if (test.test(party)) {
                found.add(party);
            }
        }
        return new ListEntityValueIterator<PartyValue>(found, new PartyValue[0]);
    }
}
