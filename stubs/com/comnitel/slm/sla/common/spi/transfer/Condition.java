// Stand-in for the SLA server's rule condition, static (operator and threshold) or adaptive.
package com.comnitel.slm.sla.common.spi.transfer;

import java.io.Serializable;

public class Condition implements Serializable {

    private static final long serialVersionUID = 1L;

    private String operand;
    private Operator operator;
    private ThresholdValue threshold;
    private boolean primary;
    private int aggregationType;
    private int temporalWindow;
    private Double upperBound;
    private Double lowerBound;
    private Double deviation;

    public String getOperand() {
        return operand;
    }

    public void setOperand(String operand) {
        this.operand = operand;
    }

    public Operator getOperator() {
        return operator;
    }

    public void setOperator(Operator operator) {
        this.operator = operator;
    }

    public ThresholdValue getThreshold() {
        return threshold;
    }

    public void setThreshold(ThresholdValue threshold) {
        this.threshold = threshold;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    /** A handle that HandleCache resolves to an AggregationFunction. */
    public int getAggregationType() {
        return aggregationType;
    }

    public void setAggregationType(int aggregationType) {
        this.aggregationType = aggregationType;
    }

    /** A handle that HandleCache resolves to a WindowType. */
    public int getTemporalWindow() {
        return temporalWindow;
    }

    public void setTemporalWindow(int temporalWindow) {
        this.temporalWindow = temporalWindow;
    }

    public Double getUpperBound() {
        return upperBound;
    }

    public void setUpperBound(Double upperBound) {
        this.upperBound = upperBound;
    }

    public Double getLowerBound() {
        return lowerBound;
    }

    public void setLowerBound(Double lowerBound) {
        this.lowerBound = lowerBound;
    }

    public Double getDeviation() {
        return deviation;
    }

    public void setDeviation(Double deviation) {
        this.deviation = deviation;
    }
}
