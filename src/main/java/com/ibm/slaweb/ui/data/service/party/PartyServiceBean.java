/*
 * PartyServiceBean fronts the party manager. Each method looks up the local party manager through
 * the service locator, forwards the call and turns an OMException into a PartyManagementException.
 * The list reads, getAllParties and getParties, drain the returned iterator in batches of 100
 * through the overridden toEntityList, which sorts, deduplicates and releases it, and then wrap
 * each party in a PartyExternalizationAdapter. getPartiesByNames and getPartiesByProfile hand back
 * the iterator unread, so the caller has to consume and release it.
 */
package com.ibm.slaweb.ui.data.service.party;

import com.comnitel.log.manager.LoggingManager;
import com.comnitel.log.spi.CTLogger;
import com.comnitel.service.OMException;
import com.comnitel.service.spi.transfer.EntityKey;
import com.comnitel.service.spi.transfer.EntityValue;
import com.comnitel.service.spi.transfer.EntityValueIterator;
import com.comnitel.slm.party.service.session.PartyManagerLocal;
import com.comnitel.slm.party.service.spi.transfer.Party;
import com.comnitel.slm.party.service.transfer.PartyDraft;
import com.comnitel.slm.party.service.transfer.PartyValue;
import com.comnitel.slm.party.util.PartyManagementException;
import com.ibm.flex.ui.service.AbstractServiceBean;
import com.ibm.slaweb.ui.data.service.SLAWebServiceLocator;
import com.ibm.slaweb.ui.data.util.io.PartyExternalizationAdapter;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class PartyServiceBean extends AbstractServiceBean{

	/** Chose a maximum party query iterator batch size for re-fetches */
	private static final int PARTY_BATCH_SIZE = 100;

	/** static class variables */
	private static CTLogger logger = LoggingManager
			.getLogger(PartyServiceBean.class);

	/**
	 * Initialize an instance of {@link PartyServiceBean}
	 */
	public PartyServiceBean() {
		super();
		if (logger.isDebug1On())
			logger.debug1("SLAWeb:Created new instance of PartyServiceBean.");
	}

	/**
	 * Get the Party Manager Delegate
	 * 
	 * @return the Party Manager Delegate instance
	 * @throws OMException
	 *             if a problem occurs in the underlying implementation
	 */
	protected PartyManagerLocal getDelegate() throws OMException {
		// The locator is asked again on every call and nothing is cached, so each public method
		// does its own lookup before delegating.
		SLAWebServiceLocator locator = SLAWebServiceLocator
				.getServiceLocator();
		return locator.getPartyManagerLocal();
	}

	/**
	 * @see PartyManagerLocal#createParties(PartyDraft[])
	 */
	public Party[] createParties(PartyDraft[] parties)
			throws PartyManagementException {
		// attempt to delegate creation.
		try {
			return getDelegate().createParties(parties);
		} catch (OMException e) {
			// Callers of these delegating methods only ever see PartyManagementException: the
			// OMException is passed to its constructor rather than rethrown.
			throw new PartyManagementException(e);
		}
	}

	/**
	 * @see PartyManagerLocal#createParty(PartyDraft)
	 */
	public Party createParty(PartyDraft partyDraft)
			throws PartyManagementException {
		// attempt to delegate creation.
		try {
			return getDelegate().createParty(partyDraft);
		} catch (OMException e) {
			throw new PartyManagementException(e);
		}
	}

	/**
	 * @see PartyManagerLocal#deleteParties(String[])
	 */
	public void deleteParties(String[] names) throws PartyManagementException {
		// attempt to delete Party.
		try {
			getDelegate().deleteParties(names);
		} catch (OMException e) {
			throw new PartyManagementException(e);
		}
	}

	/**
	 * @see PartyManagerLocal#deleteParties(EntityKey)
	 */
	public void deleteParties(EntityKey category)
			throws PartyManagementException {
		// attempt to delete Party.
		try {
			getDelegate().deleteParties(category);
		} catch (OMException e) {
			throw new PartyManagementException(e);
		}
	}

	/**
	 * @see PartyManagerLocal#deleteParty(String)
	 */
	public void deleteParty(String name) throws PartyManagementException {
		// attempt to delete Party.
		try {
			getDelegate().deleteParty(name);
		} catch (OMException e) {
			throw new PartyManagementException(e);
		}
	}

	/**
	 * @see PartyManagerLocal#deleteParty(Party)
	 */
	public void deleteParty(Party party) throws PartyManagementException {
		// attempt to delete Party.
		try {
			getDelegate().deleteParty(party);
		} catch (OMException e) {
			throw new PartyManagementException(e);
		}
	}

	/**
	 * @see PartyManagerLocal#getAllPartyNames()
	 */
	public List getAllPartyNames() throws PartyManagementException {
		// attempt to delegate retrieval.
		try {
			return getDelegate().getAllPartyNames();
		} catch (OMException e) {
			throw new PartyManagementException(e);
		}
	}
	
	/**
	 * @see PartyManagerLocal#getAllParties()
	 */
	public List getAllParties() throws PartyManagementException {
		// store the externalizable representation of each party
		List result = new ArrayList();
		try {
			// The catch below takes any Exception, not only OMException. A failed cast to Party or
			// a runtime error in the adapter also comes out as PartyManagementException.
			EntityValueIterator it = getDelegate().getAllParties();
			List allParties = toEntityList(it, PARTY_BATCH_SIZE);
			Iterator partyIt = allParties.iterator();
			while(partyIt.hasNext()) {
				// Each element comes from toEntityList as a PartyValue, and here it must also be a
				// Party for the cast to succeed.
				result.add(new PartyExternalizationAdapter((Party)partyIt.next()));
			}
			
		} catch (Exception e) {
			throw new PartyManagementException(e);
		}
		return result;
	}
	
	/**
	 * @see PartyManagerLocal#getParties(EntityKey)
	 */
	public List getParties(EntityKey category) throws PartyManagementException {
		// store the externalizable representation of each party
		List result = new ArrayList();
		try {
			EntityValueIterator it = getDelegate().getParties(category);
			List allParties = toEntityList(it, PARTY_BATCH_SIZE);
			Iterator partyIt = allParties.iterator();
			while(partyIt.hasNext()) {
				result.add(new PartyExternalizationAdapter((Party)partyIt.next()));
			}
			
		} catch (Exception e) {
			throw new PartyManagementException(e);
		}
		return result;
	}

	/**
	 * @see PartyManagerLocal#getPartiesByNames(String[])
	 */
	public EntityValueIterator getPartiesByNames(String[] names)
			throws RemoteException, PartyManagementException {
		// attempt to delegate retrieval.
		try {
			// The iterator is returned as is and is not released here, unlike the list methods,
			// which release it inside toEntityList.
			return getDelegate().getPartiesByNames(names);
		} catch (OMException e) {
			throw new PartyManagementException(e);
		}
	}

	/**
	 * @see PartyManagerLocal#getPartiesByProfile(String)
	 */
	public EntityValueIterator getPartiesByProfile(String profile)
			throws PartyManagementException {
		// attempt to delegate retrieval.
		try {
			return getDelegate().getPartiesByProfile(profile);
		} catch (OMException e) {
			throw new PartyManagementException(e);
		}
	}

	/**
	 * @see PartyManagerLocal#getParty(String)
	 */
	public PartyExternalizationAdapter getParty(String name) throws PartyManagementException {
		// attempt to delegate retrieval.
		try {
			// Lookup by name wraps the result in the externalization adapter, while
			// getParty(EntityKey) below returns the raw Party.
			return new PartyExternalizationAdapter(getDelegate().getParty(name));
		} catch (OMException e) {
			throw new PartyManagementException(e);
		}
	}

	/**
	 * @see PartyManagerLocal#getParty(EntityKey)
	 */
	public Party getParty(EntityKey key) throws PartyManagementException {
		// attempt to delegate retrieval.
		try {
			return getDelegate().getParty(key);
		} catch (OMException e) {
			throw new PartyManagementException(e);
		}
	}

	/**
	 * @see PartyManagerLocal#updateParties(Party[])
	 */
	public void updateParties(Party[] parties) throws PartyManagementException {
		// attempt to delegate update.
		try {
			getDelegate().updateParties(parties);
		} catch (OMException e) {
			throw new PartyManagementException(e);
		}
	}

	/**
	 * @see PartyManagerLocal#updateParty(Party)
	 */
	public void updateParty(Party party) throws PartyManagementException {
		// attempt to delegate update.
		try {
			getDelegate().updateParty(party);
		} catch (OMException e) {
			throw new PartyManagementException(e);
		}
	}
	
	/**
	 * Reads the iterator in batches of fetchSize until a batch comes back empty. Values are
	 * collected in a TreeSet, so the result is sorted by PartyValue's natural ordering and values
	 * that compare equal collapse to one.
	 */
	@Override
	public List<PartyValue> toEntityList(EntityValueIterator iterator, int fetchSize)
	throws OMException {
		try {
			EntityValue[] entities = iterator.getNext(fetchSize);
			// PartyValue elements must be mutually comparable; otherwise TreeSet.add throws, and
			// the generic catch below turns that into an OMException. For example, batches [A, B]
			// and [B, C] yield [A, B, C].
			TreeSet<PartyValue> treeSet = new TreeSet<PartyValue>();
			while(entities.length > 0) {
				for (int i = 0; i < entities.length; i++) {
					EntityValue entityValue = entities[i];
					// Null slots in a batch are skipped, because a TreeSet with natural ordering
					// rejects a null element.
					if(entityValue != null) {
						treeSet.add((PartyValue)entityValue);
					}
				}
				// The loop stops only on an empty array. A short final batch, such as 40 of 100,
				// still costs one more getNext call, which returns nothing.
				entities = iterator.getNext(fetchSize);
			}
			// The copy keeps the TreeSet's sorted order; an iterator with no values gives an empty
			// list.
			return new ArrayList(treeSet);
		}
		catch (RemoteException e) {
			throw new OMException(e);
		} catch (Exception e) {
			// Non-remote failures, such as a failed cast, have their stack trace printed before
			// being wrapped.
			e.printStackTrace();
			throw new OMException(e);
		}
		finally {
			// The release runs after success and after failure alike. If it throws, the
			// OMException raised from the finally block replaces the returned list or any
			// exception already in flight.
			try {
				iterator.release();
			} catch (RemoteException e) {
				throw new OMException(e);
			}
		}
	}
}
