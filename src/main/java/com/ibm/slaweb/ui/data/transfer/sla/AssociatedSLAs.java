/*
 * Holds one party's name together with two lists of PartySlaValue: the SLAs in which the party is
 * the customer and those in which it is the supplier. Both lists start empty and only grow,
 * through the add methods. The getters hand out the lists themselves, not copies.
 */
package com.ibm.slaweb.ui.data.transfer.sla;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The SLAs a party takes part in, as customer and as supplier.
 */
public class AssociatedSLAs implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String partyName;
	private List<PartySlaValue> customerSLAs = new ArrayList<PartySlaValue>();
	private List<PartySlaValue> supplierSLAs = new ArrayList<PartySlaValue>();

	public String getPartyName()
	{
		return partyName;
	}

	public void setPartyName(String partyName)
	{
		this.partyName = partyName;
	}

	public List<PartySlaValue> getCustomerSLAs()
	{
		return customerSLAs;
	}

	/**
	 * addAll appends the given SLAs without checking for duplicates. A null list throws
	 * NullPointerException.
	 */
	public void addCustomerSLAs(List<PartySlaValue> slas)
	{
		customerSLAs.addAll(slas);
	}

	public List<PartySlaValue> getSupplierSLAs()
	{
		return supplierSLAs;
	}

	public void addSupplierSLAs(List<PartySlaValue> slas)
	{
		supplierSLAs.addAll(slas);
	}
}
