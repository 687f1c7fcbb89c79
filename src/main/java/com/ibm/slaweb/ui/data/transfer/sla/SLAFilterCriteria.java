package com.ibm.slaweb.ui.data.transfer.sla;

/**
 * Criterion of an SLA filter item.
 */

public class SLAFilterCriteria extends Enum
{
	/**
	 * Adds no fields. Instances are the keys of SLAFilterItem's criteria map.
	 */
	private static final long serialVersionUID = 1L;


}
