/*
 * Adapts party transfer objects to the ExternalizationAdapter base, built either from the concrete
 * PartyValue class or from a given Party instance.
 */
package com.ibm.slaweb.ui.data.util.io;

import com.comnitel.slm.party.service.spi.transfer.Party;
import com.comnitel.slm.party.service.transfer.PartyValue;
import com.ibm.flex.util.io.ExternalizationAdapter;

public class PartyExternalizationAdapter extends ExternalizationAdapter {
	private static final long serialVersionUID = -162286468635398597L;
	
	public PartyExternalizationAdapter() throws InstantiationException, IllegalAccessException {
		super(PartyValue.class);
	}
	
	/**
	 * Accepts any Party implementation, not only PartyValue.
	 */
	public PartyExternalizationAdapter(Party pParty) {
		super(pParty);
	}

}
