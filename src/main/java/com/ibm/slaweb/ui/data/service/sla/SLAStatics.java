package com.ibm.slaweb.ui.data.service.sla;

import com.comnitel.slm.sla.slam.service.spi.transfer.Lifecycle;
import com.comnitel.slm.sla.slam.service.spi.transfer.LifecycleScope;

/**
 * Constants used throughout the application services are defined here.
 *
 */
public class SLAStatics
{
	/**
	 * LifecycleScope containing the monitored, under-definition, pending and terminating lifecycles.
	 */
	public static final LifecycleScope LIFECYCLES_NONTERM;
	
	/**
	 * LifecycleScope containing all lifecycles.
	 */
	public static final LifecycleScope LIFECYCLES_ALL;
	
	/**
	 * Both scopes are built once when the class loads; because they are public and mutable, any
	 * add on them changes the scope for every caller.
	 */
	static
	{
		LIFECYCLES_NONTERM = new LifecycleScope();
		LIFECYCLES_NONTERM.add(Lifecycle.MONITORED);
		LIFECYCLES_NONTERM.add(Lifecycle.TMONITORED);
		LIFECYCLES_NONTERM.add(Lifecycle.UNDER_DEFINITION);
		LIFECYCLES_NONTERM.add(Lifecycle.PENDING);
		LIFECYCLES_NONTERM.add(Lifecycle.TPENDING);
		LIFECYCLES_NONTERM.add(Lifecycle.TERMINATING);
		
		LIFECYCLES_ALL = new LifecycleScope();
		// The wildcard scope matches every lifecycle state, including ones not listed in
		// LIFECYCLES_NONTERM.
		LIFECYCLES_ALL.makeWildcard();
	} // end static

}
