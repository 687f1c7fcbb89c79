/*
 * Adapts SLAReference objects to the ExternalizationAdapter base, built either from the
 * SLAReference class itself or from an existing reference.
 */
package com.ibm.slaweb.ui.data.util.io;

import com.ibm.flex.util.io.ExternalizationAdapter;
import com.ibm.slaweb.ui.data.transfer.sla.SLAReference;

public class SLAReferenceExternalizationAdapter extends ExternalizationAdapter {
	private static final long serialVersionUID = -162286468635398597L;

	/**
	 * Callers must handle InstantiationException and IllegalAccessException.
	 */
	public SLAReferenceExternalizationAdapter() throws InstantiationException, IllegalAccessException {
		super(SLAReference.class);
	}

	public SLAReferenceExternalizationAdapter(SLAReference pSLA) {
		super(pSLA);
	}

}
