// Stand-in for the KQI server's model value.
package com.comnitel.sm.kqims.om.kqimodel;

import com.comnitel.om.exceptions.OMIllegalStateException;
import com.comnitel.service.transfer.GenericEntityValue;

public class KqiModelValue extends GenericEntityValue {

    private static final long serialVersionUID = 1L;

    private String modelName;
    private String label;
    private String description;
    private String category;
    private boolean aggregate;
    private boolean kpi;
    private boolean combinable;
    private boolean contractable;
    private Integer operator;
    private int unit;
    private Double violationThreshold;
    private Integer warningLevel;
    private Integer weightUnit;

    public String getModelName() throws OMIllegalStateException {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() throws OMIllegalStateException {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isAggregate() throws OMIllegalStateException {
        return aggregate;
    }

    public void setAggregate(boolean aggregate) {
        this.aggregate = aggregate;
    }

    public boolean isKpi() {
        return kpi;
    }

    public void setKpi(boolean kpi) {
        this.kpi = kpi;
    }

    public boolean isCombinable() {
        return combinable;
    }

    public boolean isContractable() {
        return contractable;
    }

    public void setContractable(boolean contractable) {
        this.contractable = contractable;
    }

    public Integer getOperator() {
        return operator;
    }

    public void setOperator(Integer operator) {
        this.operator = operator;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public Double getViolationThreshold() {
        return violationThreshold;
    }

    public void setViolationThreshold(Double violationThreshold) {
        this.violationThreshold = violationThreshold;
    }

    public Integer getWarningLevel() {
        return warningLevel;
    }

    public void setWarningLevel(Integer warningLevel) {
        this.warningLevel = warningLevel;
    }

    public Integer getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(Integer weightUnit) {
        this.weightUnit = weightUnit;
    }
}
