// Stand-in for the KQI server's model query: the attributes that a model must match.
package com.comnitel.sm.kqims.om.kqimodel.sessions.query;

import com.comnitel.om.exceptions.OMIllegalStateException;
import com.comnitel.sm.kqims.om.kqimodel.KqiModelValue;

public class KMQueryValue {

    public static final String QUERYTYPE = "KMQuery";

    private Boolean kpi;
    private String modelName;

    public void setKpi(Boolean kpi) {
        this.kpi = kpi;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /** Whether the model matches every attribute that this query set. */
    public boolean matches(KqiModelValue model) throws OMIllegalStateException {
        return (kpi == null || kpi.booleanValue() == model.isKpi())
                && (modelName == null || modelName.equals(model.getModelName()));
    }
}
