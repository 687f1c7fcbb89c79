// Stand-in for the KQI server's parameter of a combined model's computation.
package com.comnitel.sm.kqims.om.kqimodel.support;

import java.io.Serializable;

public class ComputationParameter implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final String modelName;
    private final String resourceAggregation;
    private final String temporalAggregation;
    private final double parameterWeight;

    public ComputationParameter(String name, String modelName, String resourceAggregation,
            String temporalAggregation, double parameterWeight) {
        this.name = name;
        this.modelName = modelName;
        this.resourceAggregation = resourceAggregation;
        this.temporalAggregation = temporalAggregation;
        this.parameterWeight = parameterWeight;
    }

    public String getName() {
        return name;
    }

    public String getModelName() {
        return modelName;
    }

    public String getResourceAggregation() {
        return resourceAggregation;
    }

    public String getTemporalAggregation() {
        return temporalAggregation;
    }

    public double getParameterWeight() {
        return parameterWeight;
    }
}
