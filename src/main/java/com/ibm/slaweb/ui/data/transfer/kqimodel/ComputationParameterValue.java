package com.ibm.slaweb.ui.data.transfer.kqimodel;

import java.io.Serializable;

/**
* Computation parameter of a combined KQI model, formatted for display.
*/
public class ComputationParameterValue implements Serializable
{
    /**
     * Changing this makes previously serialized instances fail to read with InvalidClassException.
     */
    private static final long serialVersionUID = 6471507951591735962L;

	/**
	 * All fields are display text filled by KQIModelValueHelper.format.
	 */
	private String parameterName;
    private String modelName;
    /**
     * The aggregations hold the toString() of the source values.
     */
    private String resourceAggregation;
    private String temporalAggregation;
    /**
     * Weight is the source weight concatenated to text, so 0.5 becomes "0.5".
     */
    private String weight;

    /**
     * @return Returns the parameterName.
     */
    public String getParameterName()
    {
        return parameterName;
    }
    /**
     * @param parameterName The parameterName to set.
     */
    public void setParameterName(final String parameterName)
    {
        this.parameterName = parameterName;
    }
    /**
     * @return Returns the modelName.
     */
    public String getModelName()
    {
        return modelName;
    }
    /**
     * @param modelName The modelName to set.
     */
    public void setModelName(final String modelName)
    {
        this.modelName = modelName;
    }
    /**
     * @return Returns the resourceAggregation.
     */
    public String getResourceAggregation()
    {
        return resourceAggregation;
    }
    /**
     * @param resourceAggregation The resourceAggregation to set.
     */
    public void setResourceAggregation(final String resourceAggregation)
    {
        this.resourceAggregation = resourceAggregation;
    }

    /**
     * @return Returns the temporalAggregation.
     */
    public String getTemporalAggregation()
    {
        return temporalAggregation;
    }

    /**
     * @param temporalAggregation The temporalAggregation to set.
     */
    public void setTemporalAggregation(final String temporalAggregation)
    {
        this.temporalAggregation = temporalAggregation;
    }

    /**
     * @return Returns the weight.
     */
    public String getWeight()
    {
        return weight;
    }

    /**
     * @param weight The weight to set.
     */
    public void setWeight(final String weight)
    {
        this.weight = weight;
    }
}
