/*
 * Adapts SLAValue objects to the ExternalizationAdapter base, from the SLAValue class or from a
 * supplied instance.
 */
package com.ibm.slaweb.ui.data.util.io;

import com.ibm.flex.util.io.ExternalizationAdapter;
import com.ibm.slaweb.ui.data.transfer.sla.SLAValue;

public class SLAValueExternalizationAdapter extends ExternalizationAdapter {
	private static final long serialVersionUID = -162286468635398597L;
	
	public SLAValueExternalizationAdapter() throws InstantiationException, IllegalAccessException {
		super(SLAValue.class);
	}
	
	/**
	 * Wraps the given SLAValue, whereas the no-arg form supplies only its class.
	 */
	public SLAValueExternalizationAdapter(SLAValue pSLAValue) {
		super(pSLAValue);
	}

}
