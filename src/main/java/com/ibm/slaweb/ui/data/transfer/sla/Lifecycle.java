/*
 * A lifecycle constant whose ordinal and description are inherited from Enum.
 */
package com.ibm.slaweb.ui.data.transfer.sla;

/**
 * Lifecycle state constant.
 */
public class Lifecycle extends Enum
{
	private static final long serialVersionUID = 1L;

}
