/*
 * Copies a KQI model from the object model into a display transfer object, turning codes and
 * numbers into strings. Flags and names are copied directly and thresholds and units are
 * formatted. For a combined model the formula is added, along with one display entry per
 * computation parameter. Any exception stops the copy and is logged, and the partly filled result
 * is still returned.
 */
package com.ibm.slaweb.ui.data.transfer.kqimodel;

import com.comnitel.log.manager.LoggingManager;
import com.comnitel.log.spi.CTLogger;
import com.comnitel.sm.kqims.om.kqimodel.CombinedKqiModelValue;
import com.comnitel.sm.kqims.om.kqimodel.KqiModelValue;
import com.comnitel.sm.kqims.om.kqimodel.support.CombinedComputation;
import com.comnitel.sm.kqims.om.kqimodel.support.ComputationParameter;
import com.comnitel.sm.kqims.om.kqimodel.support.KqiUnitTypes;
import com.comnitel.sm.kqims.om.kqimodel.support.WeightUnit;

import java.text.NumberFormat;

public final class KQIModelValueHelper
{
	private static CTLogger log = LoggingManager.getLogger(KQIModelValueHelper.class);

	private KQIModelValueHelper()
	{
		super();
	}

	/**
	 * Tidy format of KPI Model for UI presentation purposes
	 * @param value the KQI model to format
	 * @return the formatted model
	 */
	public static KQIModelValue format(final KqiModelValue value)
	{
		final KQIModelValue result = new KQIModelValue();
		try
		{
			result.setAggregate(value.isAggregate());
			result.setCategory(value.getCategory());
			result.setDescription(value.getDescription());
			result.setName(value.getModelName());
			result.setFriendlyName(value.getLabel());

			final Integer operator = value.getOperator();
			if(operator == null)
			{
			    // A missing operator is stored as -1, since the display field is a primitive int.
			    result.setOperator(-1);
			}
			else
			{
			    result.setOperator(operator.intValue());
			}

			result.setCombined(value.isCombinable());
			result.setContractable(value.isContractable());
			// Editable and model-combined are both true exactly when the source is a
			// CombinedKqiModelValue.
			result.setEditable(value instanceof CombinedKqiModelValue);
			result.setVersion((int)value.getLastUpdateVersionNumber());


			final int unit = value.getUnit();
			result.setUnit(KqiUnitTypes.getUnitType(unit).getUnitName(unit));

			// Uses the default locale, so grouping and decimal separators follow it; this instance
			// formats only the violation threshold.
			final NumberFormat format = NumberFormat.getInstance();

			final Double violationTmp = value.getViolationThreshold();
            if (null != violationTmp)
			{
				double violation = violationTmp.doubleValue();
    			// Percent thresholds are held as fractions and shown scaled by 100 with at most
    			// two decimals, e.g. 0.25 becomes "25". Other units keep up to three decimals,
    			// e.g. 1234.56789 becomes "1,234.568" in an English locale.
    			if (unit == KqiUnitTypes.PERCENT.toInteger().intValue())
    			{
    				format.setMaximumFractionDigits(2);
    				violation *= 100.0;
    				result.setViolationLevel(format.format(violation));
    			}
    			else
    			{
    		        format.setMaximumFractionDigits(3);
                    result.setViolationLevel(format.format(violation));
    			}
			}
			else
			{
			    result.setViolationLevel(null);
			}

			final Integer warningTmp = value.getWarningLevel();
			if (null != warningTmp)
			{
			    // The integer warning level is shown as a percentage, e.g. 80 becomes "80%".
			    result.setWarningLevel(value.getWarningLevel() + "%");
			}
			else
			{
	            result.setWarningLevel(null);
			}

     		final Integer weightUnitCode = value.getWeightUnit();
     		// Without a weight unit code the result's weight unit stays null.
     		if (weightUnitCode != null)
     		{
         		final WeightUnit weightUnit = WeightUnit.getInstance();
         		result.setWeightUnit(weightUnit.getUnitName(weightUnitCode));
     		}

     		result.setModelCombined(false);
     		if(value instanceof CombinedKqiModelValue)
     		{
     			result.setModelCombined(true);
     			final CombinedKqiModelValue comb = (CombinedKqiModelValue)value;

     			final CombinedComputation cc = comb.extractComputation();
     			result.setFormula(cc.getFormula());

    			final ComputationParameter[] array = cc.getParameters();
     			if (null != array)
     			{
     				for(int i=0;i<array.length;i++)
     				{
		        		final ComputationParameterValue val = new ComputationParameterValue();
		        		val.setParameterName(array[i].getName());
		        		val.setResourceAggregation(array[i].getResourceAggregation().toString());
		        		val.setTemporalAggregation(array[i].getTemporalAggregation().toString());
		        		val.setModelName(array[i].getModelName());
		        		val.setWeight(array[i].getParameterWeight()+"");
		        		result.addComputationParameter(val);
     				}
     			}
     		}
		}
		catch(final Exception e)
		{
			// Fields set before the failure keep their values and the rest stay at their defaults.
			// Callers get no sign of the error beyond the log.
			log.error(e);
		}
		return result;
	}
}
