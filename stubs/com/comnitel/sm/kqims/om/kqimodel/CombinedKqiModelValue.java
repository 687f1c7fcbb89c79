// Stand-in for the KQI server's combined model value, computed from other models.
package com.comnitel.sm.kqims.om.kqimodel;

import com.comnitel.sm.kqims.om.kqimodel.support.CombinedComputation;

public class CombinedKqiModelValue extends KqiModelValue {

    private static final long serialVersionUID = 1L;

    private final CombinedComputation computation;

    public CombinedKqiModelValue(CombinedComputation computation) {
        this.computation = computation;
    }

    public CombinedComputation extractComputation() {
        return computation;
    }
}
