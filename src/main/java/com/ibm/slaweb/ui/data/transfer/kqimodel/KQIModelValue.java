package com.ibm.slaweb.ui.data.transfer.kqimodel;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * KQI model data formatted for display.
 */
public final class KQIModelValue implements Serializable
{
	/**
	 * Changing this makes previously serialized instances fail to read with InvalidClassException.
	 */
	private static final long serialVersionUID = -5749853498883221506L;

 	private String name;
 	private String description;
 	private String friendlyName;
 	private String category;
 	private String unit;
 	private String weightUnit;
 	private String resourceType;
 	/**
 	 * Set from the source model's isCombinable(). isModelCombined and isEditable instead record
 	 * whether the source is a CombinedKqiModelValue.
 	 */
 	private boolean isCombined;
 	private boolean isAggregate;
 	/**
 	 * -1 when the source model has no operator.
 	 */
 	private int operator;
 	/**
 	 * Display text: the warning level ends in "%", and the violation level is a locale-formatted
 	 * number. Each is null when the source has no value.
 	 */
 	private String warningLevel;
 	private String violationLevel;
 	private String formula;
 	/**
 	 * Starts empty so addComputationParameter works without a setter call. format adds
 	 * ComputationParameterValue entries. Every element must be serializable for this object to
 	 * serialize.
 	 */
 	private List computationParameters = new ArrayList();
 	/**
 	 * The source's last update version number, narrowed to int.
 	 */
 	private int version;
 	private boolean isEditable;
 	private boolean isContractable;
 	private boolean isModelCombined;

	/**
     * @return Returns the isContractable.
     */
    public boolean isContractable()
    {
        return isContractable;
    }

    /**
     * @param isContractable The isContractable to set.
     */
    public void setContractable(final boolean isContractable)
    {
        this.isContractable = isContractable;
    }

    /**
     * @return Returns the isEditable.
     */
    public boolean isEditable()
    {
        return isEditable;
    }

    /**
     * @param isEditable The isEditable to set.
     */
    public void setEditable(final boolean isEditable)
    {
        this.isEditable = isEditable;
    }

	/**
	 * @param param The computation parameter to add.
	 */
	public void addComputationParameter(final Object param) { computationParameters.add(param); }

	/**
	 * @return Returns the category.
	 */
	public String getCategory()
    {
        return category;
    }

    /**
     * @param category The category to set.
     */
    public void setCategory(final String category)
    {
        this.category = category;
    }

    /**
     * @return Returns the computationParameters.
     */
    public List getComputationParameters()
    {
        // Returns the held list itself, so caller changes affect this object.
        return computationParameters;
    }
    /**
     * @param computationParameters The computationParameters to set.
     */
    public void setComputationParameters(final List computationParameters)
    {
        // Stores the given list itself. After a null is stored, addComputationParameter throws
        // NullPointerException.
        this.computationParameters = computationParameters;
    }
    /**
     * @return Returns the description.
     */
    public String getDescription()
    {
        return description;
    }
    /**
     * @param description The description to set.
     */
    public void setDescription(final String description)
    {
        this.description = description;
    }
    /**
     * @return Returns the formula.
     */
    public String getFormula()
    {
        return formula;
    }
    /**
     * @param formula The formula to set.
     */
    public void setFormula(final String formula)
    {
        this.formula = formula;
    }
    /**
     * @return Returns the friendlyName.
     */
    public String getFriendlyName()
    {
        return friendlyName;
    }
    /**
     * @param friendlyName The friendlyName to set.
     */
    public void setFriendlyName(final String friendlyName)
    {
        this.friendlyName = friendlyName;
    }
    /**
     * @return Returns the isAggregate.
     */
    public boolean isAggregate()
    {
        return isAggregate;
    }
    /**
     * @param isAggregate The isAggregate to set.
     */
    public void setAggregate(final boolean isAggregate)
    {
        this.isAggregate = isAggregate;
    }
    /**
     * @return Returns the isCombined.
     */
    public boolean isCombined()
    {
        return isCombined;
    }
    /**
     * @param isCombined The isCombined to set.
     */
    public void setCombined(final boolean isCombined)
    {
        this.isCombined = isCombined;
    }
    /**
     * @return Returns the name.
     */
    public String getName ()
    {
        return name;
    }
    /**
     * @param name The name to set.
     */
    public void setName ( final String name )
    {
        this.name = name;
    }
    /**
     * @return Returns the operator.
     */
    public int getOperator()
    {
        return operator;
    }
    /**
     * @param operator The operator to set.
     */
    public void setOperator(final int operator)
    {
        this.operator = operator;
    }
    /**
     * @return Returns the resourceType.
     */
    public String getResourceType()
    {
        return resourceType;
    }
    /**
     * @param resourceType The resourceType to set.
     */
    public void setResourceType(final String resourceType)
    {
        this.resourceType = resourceType;
    }
    /**
     * @return Returns the unit.
     */
    public String getUnit()
    {
        return unit;
    }
    /**
     * @param unit The unit to set.
     */
    public void setUnit(final String unit)
    {
        this.unit = unit;
    }
    /**
     * @return Returns the violationLevel.
     */
    public String getViolationLevel()
    {
        return violationLevel;
    }
    /**
     * @param violationLevel The violationLevel to set.
     */
    public void setViolationLevel(final String violationLevel)
    {
        this.violationLevel = violationLevel;
    }
    /**
     * @return Returns the warningLevel.
     */
    public String getWarningLevel()
    {
        return warningLevel;
    }
    /**
     * @param warningLevel The warningLevel to set.
     */
    public void setWarningLevel(final String warningLevel)
    {
        this.warningLevel = warningLevel;
    }

    /**
     * Null unless the source model has a weight unit code.
     */
    public String getWeightUnit()
    {
        return weightUnit;
    }
    /**
     * @param weightUnit The weightUnit to set.
     */
    public void setWeightUnit(final String weightUnit)
    {
        this.weightUnit = weightUnit;
    }

	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException
	{
	}

	/**
     * Get Version
	 * @return the version
	 */
	public int getVersion()
    {
        // The value set by setVersion. format sets it from the source's last update version
        // number.
        return version;
    }
	/**
     * Set version
	 * @param version the version to set
	 */
	public void setVersion( final int version )
    {
        this.version = version;
    }

    /**
     * @return Returns the isModelCombined.
     */
    public boolean isModelCombined()
    {
        return isModelCombined;
    }

    /**
     * @param isModelCombined The isModelCombined to set.
     */
    public void setModelCombined(final boolean isModelCombined)
    {
        this.isModelCombined = isModelCombined;
    }

}
