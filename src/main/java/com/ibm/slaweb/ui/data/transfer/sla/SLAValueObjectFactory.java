package com.ibm.slaweb.ui.data.transfer.sla;

import com.comnitel.log.manager.LoggingManager;
import com.comnitel.log.spi.CTLogger;
import com.comnitel.slm.sla.common.spi.transfer.SlaView;
import com.comnitel.slm.sla.slam.service.spi.transfer.Lifecycle;
import com.comnitel.slm.sla.slam.service.spi.transfer.Sla;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A factory from which instances of simplified Sla objects are generated.
 *
 * @see com.ibm.slaweb.ui.data.transfer.sla.SLAValue
 */
public class SLAValueObjectFactory {

	private static CTLogger log = LoggingManager.getLogger( SLAValueObjectFactory.class );
	
	// The order with which a tier's most interesting SLA is selected.
	// Items on the left have less priority than those on the right.
	private static final Lifecycle[] MONITORING_ORDER =
		{ 
			Lifecycle.TERMINATED,
			Lifecycle.UNDER_DEFINITION,
			Lifecycle.TPENDING,
			Lifecycle.PENDING,
			Lifecycle.TERMINATING,
			Lifecycle.TMONITORED,
			Lifecycle.MONITORED
		};
	
	/*
	 * A simple vehicle used to produce input to a Hashmap hashing algorithm.
	 */
	private static class SLAKey {
		
		/**
		 * Customer and SLA name are combined as customer hash plus this prime times name hash.
		 */
		private static final int PRIME_NUMBER = 1000003; // prime multiplier
		
		private int hash = 0;
		private String customerName;
		private String slaName;
		
		public SLAKey(String customerName, String slaName) 	{
			// A null customer or SLA name throws NullPointerException.
			hash = customerName.hashCode() + PRIME_NUMBER * slaName.hashCode();
			this.customerName = customerName;
			this.slaName = slaName;
		}
		
		/* (non-Javadoc)
		 * @see java.lang.Object#equals(java.lang.Object)
		 */
		public boolean equals(Object obj) {
			
			if ( !(obj instanceof SLAKey) )
				return false;
			
			// Two customer and name pairs whose hashes collide are still different keys.
			SLAKey other = (SLAKey)obj;
			return other.customerName.equals(customerName) && other.slaName.equals(slaName);
		}

		/* (non-Javadoc)
		 * @see java.lang.Object#hashCode()
		 */
		public int hashCode() {
			return hash;
		}

		
		
	}
	
	
	/**
	 * Factory method that generates a simplified Sla representation based on a supplied
	 * and actual SLAM Sla instance.
	 */
	public static SLAValue getSimplifiedSLA(Sla sla, SlaView view) {
		return new SLAValue(sla, view);
	}
		
	
	/**
	 * Factory method that returns a list of simplified Sla objects based on a list of SLAM
	 * Sla instances.
	 */
	public static List<SLAValue> getSimplifiedSLAs(List slaList, SlaView view) {

		List<SLAValue> simplifiedList = new ArrayList<SLAValue>();

		Iterator it = slaList.iterator();
		
		while (it.hasNext()) {
			
			Sla sla = (Sla) it.next();

			// Null entries are dropped, so the result can be shorter than the input list.
			if (sla != null)
				simplifiedList.add(getSimplifiedSLA(sla, view));
			else
			{
				if (log.isDebug1On())
					log.debug1("getSimplifiedSLAs: retreived null value:" + view);
			}
		}

		return simplifiedList;
	}


	/**
	 * Goes through a supplied list of SLA objects and keeps only the "most interesting" for a given
	 * tier. What makes an SLA for a given tier is the general lifecycle state.
	 */
	public static List<SLAValue> getMostInterestingSLAs(List slaList, SlaView view) {
		
		Map<SLAKey, SLAValue> mostInteresting = new HashMap<SLAKey, SLAValue>();
		
		if (log.isDebug1On())
			log.debug1("SLAValueObjectFactory: getMostInterestingSLAs");
		
		Iterator it = slaList.iterator();

		while( it.hasNext() ) {
			
			Sla sla = (Sla) it.next();

			if ( sla == null) {
				
				continue;
				
			}
			
			// SLAs are grouped by customer and name; in each group only the most interesting one,
			// as judged by isMoreInterestingThan, survives.
			SLAKey key = new SLAKey( sla.getCustomer(), sla.getName() );
			
			SLAValue cached = mostInteresting.get( key );
			if ( cached != null ) {

				if ( isMoreInterestingThan( sla, cached ) ) {
					
					mostInteresting.put( key, getSimplifiedSLA( sla, view ) );
					
				}
				
			} else {
				
				mostInteresting.put( key, getSimplifiedSLA( sla, view ) );
				
			}
			
		}
		
		List<SLAValue> simplifiedList = new ArrayList<SLAValue>();
		
		// The result follows HashMap iteration order, not the input order.
		simplifiedList.addAll(mostInteresting.values());
		
		return simplifiedList;
		
	}
	
	/**
	 * Goes through a supplied list of SLA objects and keeps only the "most interesting" for a given
	 * tier. What makes an SLA for a given tier is the general lifecycle state.
	 */
	public static List<SLAReference> getMostInterestingSLAReferences(List slaList, SlaView view) {
		
		Map<SLAKey, SLAReference> mostInteresting = new HashMap<SLAKey, SLAReference>();
		
		if (log.isDebug1On())
			log.debug1("SLAValueObjectFactory: getMostInterestingSLAs");
		
		Iterator it = slaList.iterator();

		while( it.hasNext() ) {
			
			Sla sla = (Sla) it.next();

			if ( sla == null) {
				
				continue;
				
			}
			
			// Same grouping as getMostInterestingSLAs, but it keeps lightweight references instead
			// of full values.
			SLAKey key = new SLAKey( sla.getCustomer(), sla.getName() );
			
			SLAReference cached = mostInteresting.get( key );
			if ( cached != null ) {

				if ( isMoreInterestingThan( sla, cached ) ) {
					
					mostInteresting.put( key, new SLAReference( sla ) );
					
				}
				
			} else {
				
				mostInteresting.put( key, new SLAReference( sla ) );
				
			}
			
		}
		
		List<SLAReference> simplifiedList = new ArrayList<SLAReference>();
		
		simplifiedList.addAll(mostInteresting.values());
		
		return simplifiedList;
		
	}

	
	private static boolean isMoreInterestingThan( Sla first, SLAValue second ) {

		boolean result = true;
		
		if ( (first == null) || (second == null) )
			return result;
		
		Lifecycle current = first.getLifecycle();
		Lifecycle compare = (Lifecycle) Lifecycle.getEnumeration( second.getLifecycleOrdinal() );

		// With the same lifecycle, the higher version counter wins, e.g. 5 beats 3 while equal
		// counters keep the cached one; under definition the newcomer always wins, because result
		// stays true.
		if ( current.equals( compare ) ) {
			
			if ( !current.equals( Lifecycle.UNDER_DEFINITION ) )
				result = first.getVersionCounter() > second.getVersionCounter();
			
		} else {
			
			int currentIdx = -1;
			int compareIdx = -1;
			
			// Each lifecycle is ranked by its position in MONITORING_ORDER; e.g. MONITORED at 6
			// beats PENDING at 3. The else branch is safe because the lifecycles differ here.
			for ( int i = 0; i < MONITORING_ORDER.length; i++ ) {
				
				if ( current.equals( MONITORING_ORDER[i] ) ) {
					currentIdx = i;
				} else {
					if ( compare.equals( MONITORING_ORDER[i] ) )
						compareIdx = i;
				}
			}
			
			// Both ranks being -1 gives false, so the cached entry is kept.
			result = currentIdx > compareIdx; 
		}
		
		return result;
	}
	
	/**
	 * Same ranking as the SLAValue overload, read from the reference's stored ordinal and version
	 * counter.
	 */
	private static boolean isMoreInterestingThan( Sla first, SLAReference second ) {

		boolean result = true;
		
		if ( (first == null) || (second == null) )
			return result;
		
		Lifecycle current = first.getLifecycle();
		Lifecycle compare = (Lifecycle) Lifecycle.getEnumeration( second.getLifecycleOrdinal() );

		if ( current.equals( compare ) ) {
			
			if ( !current.equals( Lifecycle.UNDER_DEFINITION ) )
				result = first.getVersionCounter() > second.getVersionCounter();
			
		} else {
			
			int currentIdx = -1;
			int compareIdx = -1;
			
			for ( int i = 0; i < MONITORING_ORDER.length; i++ ) {
				
				if ( current.equals( MONITORING_ORDER[i] ) ) {
					currentIdx = i;
				} else {
					if ( compare.equals( MONITORING_ORDER[i] ) )
						compareIdx = i;
				}
			}
			
			result = currentIdx > compareIdx; 
		}
		
		return result;
	}
	
		
}
