// Stand-in for the KQI server's computation of a combined model: a formula over parameters.
package com.comnitel.sm.kqims.om.kqimodel.support;

import java.io.Serializable;

public class CombinedComputation implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String formula;
    private final ComputationParameter[] parameters;

    public CombinedComputation(String formula, ComputationParameter[] parameters) {
        this.formula = formula;
        this.parameters = parameters;
    }

    public String getFormula() {
        return formula;
    }

    public ComputationParameter[] getParameters() {
        return parameters;
    }
}
