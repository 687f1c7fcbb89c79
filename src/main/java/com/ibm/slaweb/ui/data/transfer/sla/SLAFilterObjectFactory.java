package com.ibm.slaweb.ui.data.transfer.sla;

import com.comnitel.slm.sla.common.spi.transfer.filter.FilterItem;
import com.comnitel.slm.sla.slam.service.spi.transfer.SlaFilter;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** 
 * A factory from which to create filters to pass to the SLAM.
 */
public class SLAFilterObjectFactory {
	
	/**
	 * Each simplified filter item becomes one SLAM filter item, added in the order the simplified
	 * list returns them; an empty item list yields a filter carrying only the lifecycle scope.
	 */
	public static SlaFilter getSLAFilter(SLAFilter simplifiedFilter) {
			
		// The scope is converted first because the SLAM filter takes it in its constructor; a null
		// scope or null simplified filter fails here with a NullPointerException.
		SlaFilter filter = new SlaFilter( getLifecycleScope( simplifiedFilter.getScope() ) );
				
		List simplifiedFilterItems = simplifiedFilter.getFilterItems();
		
		Iterator it = simplifiedFilterItems.iterator();
		while( it.hasNext() ) {
			
			// Every element of the item list is cast to SLAFilterItem, so any other element type
			// throws ClassCastException.
			SLAFilterItem simplifiedItem = (SLAFilterItem) it.next();
			filter.addFilterItem( getFilterItem( simplifiedItem ) );
			
		}
		
		return filter;
		
	}
	
	
	
	/*
	 * Turns a simplified FilterItem instance into an instance passable to the SLAM.
	 */
	private static FilterItem getFilterItem( SLAFilterItem simplifiedItem ) {
		
		FilterItem newItem = new FilterItem();
		
		Map simplifiedCriteria = simplifiedItem.getAllFilteringCriteria();
		
		// Map keys must be SLAFilterCriteria; each key is rebuilt from its ordinal and
		// description, and its value is passed through unchanged.
		Iterator it = simplifiedCriteria.keySet().iterator();
		while( it.hasNext() ) {
			
			SLAFilterCriteria criteria = (SLAFilterCriteria) it.next();
			Object value = simplifiedCriteria.get( criteria );
			
			newItem.addFilteringCriteria(getFilterCriteria( criteria ), value);
		}
		
		
		return newItem;
	}
	
	
	
	/*
	 * Turns a simplified SLAFilterCriteria instance into an instance passable to the SLAM.
	 */
	private static SlaFilter.SlaFilterCriteria getFilterCriteria( SLAFilterCriteria criteria ) {		
		// Only the ordinal and description cross over, so the two criteria types must agree on
		// what each ordinal means.
		return new SlaFilter.SlaFilterCriteria( criteria.getOrdinal(), criteria.getDescription() );
	}
	
	
	
	/*
	 * Turns a simplified LifecycleScope instance into an instance passable to the SLAM.
	 */
	private static com.comnitel.slm.sla.slam.service.spi.transfer.LifecycleScope getLifecycleScope( LifecycleScope scope ) {
		
		com.comnitel.slm.sla.slam.service.spi.transfer.LifecycleScope newScope = new com.comnitel.slm.sla.slam.service.spi.transfer.LifecycleScope();
		
		// A wildcard scope returns at once and ignores any lifecycles the simplified scope also
		// lists.
		if ( scope.isWildcard() ) {
			newScope.makeWildcard();
			return newScope;
		} else {
			List lifeCycles = scope.getLifecycles();
			Iterator it = lifeCycles.iterator();
			
			while( it.hasNext() ) {
				newScope.add( getLifecycle( (Lifecycle) it.next() ) );
			}
		}
		
		return newScope;
		
	}
	
	
	
	/*
	 * Turns a simplified Lifecycle instance into an instance passable to the SLAM.
	 */	
	private static com.comnitel.slm.sla.slam.service.spi.transfer.Lifecycle getLifecycle( Lifecycle lifeCycle ) {
		return new com.comnitel.slm.sla.slam.service.spi.transfer.Lifecycle( lifeCycle.getOrdinal(), lifeCycle.getDescription() );
	}
	

}
