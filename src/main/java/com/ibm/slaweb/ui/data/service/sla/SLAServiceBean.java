package com.ibm.slaweb.ui.data.service.sla;

import com.comnitel.log.manager.LoggingManager;
import com.comnitel.log.spi.CTLogger;
import com.comnitel.service.OMException;
import com.comnitel.service.spi.transfer.EntityKey;
import com.comnitel.service.spi.transfer.EntityValueIterator;
import com.comnitel.slm.sla.common.spi.transfer.SlaView;
import com.comnitel.slm.sla.common.spi.transfer.filter.FilterItem;
import com.comnitel.slm.sla.common.spi.transfer.validation.ValidationException;
import com.comnitel.slm.sla.slam.SlaManagementException;
import com.comnitel.slm.sla.slam.service.spi.session.SlaManagementLocal;
import com.comnitel.slm.sla.slam.service.spi.transfer.Lifecycle;
import com.comnitel.slm.sla.slam.service.spi.transfer.LifecycleScope;
import com.comnitel.slm.sla.slam.service.spi.transfer.Sla;
import com.comnitel.slm.sla.slam.service.spi.transfer.SlaFilter;
import com.comnitel.slm.sla.slam.service.spi.transfer.SlaFilter.SlaFilterCriteria;
import com.ibm.flex.ui.service.AbstractServiceBean;
import com.ibm.sa.slm.uiservice.service.spi.session.SLAUIServiceLocal;
import com.ibm.slaweb.ui.data.service.SLAWebServiceLocator;
import com.ibm.slaweb.ui.data.transfer.sla.AssociatedSLAs;
import com.ibm.slaweb.ui.data.transfer.sla.PartySlaValue;
import com.ibm.slaweb.ui.data.transfer.sla.SLAFilter;
import com.ibm.slaweb.ui.data.transfer.sla.SLAFilterObjectFactory;
import com.ibm.slaweb.ui.data.transfer.sla.SLAReference;
import com.ibm.slaweb.ui.data.transfer.sla.SLAValue;
import com.ibm.slaweb.ui.data.transfer.sla.SLAValueObjectFactory;
import com.ibm.slaweb.ui.data.util.io.SLAReferenceExternalizationAdapter;
import com.ibm.slaweb.ui.data.util.io.SLAValueExternalizationAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class SLAServiceBean extends AbstractServiceBean {
	/**
	 * Batch size passed to toEntityList for paging through the delegate's entity iterator; it does
	 * not limit the number of results.
	 */
	private static final int SLA_BATCH_SIZE = 100;

	/**
	 * Shared by all instances of this bean.
	 */
	private static CTLogger logger = LoggingManager.getLogger(SLAServiceBean.class);


	public SLAServiceBean() {
		if (logger.isDebug1On()) {
			logger.debug1("SLAWeb:Created new instance of SLAServiceBean...");
		}
	}

	/**
	 * Returns the SlaManagementLocal delegate obtained from the service locator.
	 * @return  SlaManagementLocal -
	 * @throws  OMException -
	 */
	protected SlaManagementLocal getDelegate() throws OMException {
		SLAWebServiceLocator locator = SLAWebServiceLocator.getServiceLocator();
		return locator.getSLAManagementLocal();
	}


	protected SLAUIServiceLocal getUIServiceDelegate() throws OMException {
		SLAWebServiceLocator locator = SLAWebServiceLocator.getServiceLocator();
		return locator.getUIServiceLocal();
	} // end getUIServiceDelegate

    /**
     * This method is used to Get all the SLA versions given the list of EntityKeys.
     * @param lstSLAKey - list of EntityKeys
     * @return List - list of SLA versions
     */
    public List getSlaVersions(List lstSLAKey) throws SlaManagementException {
        // Every delegate failure, checked or not, is logged and rethrown wrapped in
        // SlaManagementException, so callers see only that type.
        try {
        	return getUIServiceDelegate().getSLAVersions(lstSLAKey);
    	} catch (Exception e) {
			logger.error(e);
			throw new SlaManagementException(e);
		}
    }

    /**
     * This method is used to Get the latest SLA versions for the given list.
     * @param lstSLAKey -
     * @return List - latest SLA versions
     */
    public List getLatestSLAVersions(List lstSLAKey) throws SlaManagementException {
        try {
        	return getUIServiceDelegate().getLatestSLAVersions(lstSLAKey);
    	} catch (Exception e) {
			logger.error(e);
			throw new SlaManagementException(e);
		}
    }


    /**
     * The method will create an sla and return the created sla.
     * @param  sla -
     * @return Sla -
     * @throws SlaManagementException -
     */
	public Sla createSla(Sla sla) throws SlaManagementException {
		try {
			return getDelegate().createSla(sla);
		} catch (Exception e) {
			logger.error(e);
			throw new SlaManagementException(e);
		}
	}

	/**
	 * The method will import an sla and return the imported sla.
	 * @param sla -
	 * @return Sla -
	 * @throws SlaManagementException -
	 * @throws ValidationException    -
	 */
	public Sla importSla(Sla sla) throws SlaManagementException, ValidationException {
		// A ValidationException from the delegate is also wrapped here, so callers catching
		// ValidationException directly never receive it from this method.
		try {
			return getDelegate().importSla(sla);
		} catch (Exception e) {
			logger.error(e);
			throw new SlaManagementException(e);
		}
	}

	/**
	 * This method is used to delete slas.
	 * @param  slas -
	 * @throws SlaManagementException -
	 */
	public void deleteSlas(EntityKey[] slas) throws SlaManagementException {
		try {
			 getDelegate().deleteSlas(slas);
		} catch (Exception e) {
			logger.error(e);
			throw new SlaManagementException(e);
		}
	}

	/**
	 * The method update the SLA.
	 * @param  slaObject -
	 * @throws SlaManagementException -
	 */
	public void updateSla(Sla slaObject) throws SlaManagementException {
		try {
			getDelegate().updateSla(slaObject);
		} catch (Exception e) {
			logger.error(e);
			throw new SlaManagementException(e);
		}
	}


	/**
	 * This method is used to update the SLA and then activate it.
	 * @param  slaObject -
	 * @throws SlaManagementException -
	 * @throws ValidationException    -
	 */
	public void updateAndActivateSla(Sla slaObject) throws SlaManagementException, ValidationException {
		try {
			 getDelegate().updateAndActivateSla(slaObject);
		} catch (Exception e) {
			logger.error(e);
			throw new SlaManagementException(e);
		}
	}

	/**
	 * This method is used to activate the sla.
	 * This methods acts on a single SLA.
	 * @param  sla -
	 * @throws SlaManagementException -
	 * @throws ValidationException    -
	 */
	public void activateSla(EntityKey sla) throws SlaManagementException, ValidationException {
		try {
			 getDelegate().activateSla(sla);
		} catch (Exception e) {
			logger.error(e);
			throw new SlaManagementException(e);
		}
	}

	/**
	 * This method is used to validate SLAs and return the validation results.
	 * @param slaList -
	 * @return List -
	 * @throws SlaManagementException -
	 */
	public List validateSlas(Sla[] slaList) throws SlaManagementException {
		try {
			return getDelegate().validateSlas(slaList);
		} catch (Exception e) {
			logger.error(e);
			throw new SlaManagementException(e);
		}
	}

	/**
	 * This method is used to terminate slas.
	 * @param  slas -
	 * @throws SlaManagementException -
	 */
	public void terminateSlas(EntityKey[] slas) throws SlaManagementException {
		try {
			getDelegate().terminateSlas(slas);
		} catch (Exception e) {
			logger.error(e);
			throw new SlaManagementException(e);
		}
	}


	/**
	 * recycleSla
	 * @param slaObject -
	 * @throws SlaManagementException -
	 */
	public void recycleSla(Sla slaObject) throws SlaManagementException {
		try {
			 getDelegate().recycleSla(slaObject);
		} catch (Exception e) {
			logger.error(e);
			throw new SlaManagementException(e);
		}
	}

	/**
	 * The method returns all the ( possibly more than one version ) SLAs
	 * that match the filter parameters.
	 * @param  simpleFilter - 
	 * @param  view -
	 * @return List -
	 * @throws SlaManagementException -
	 */
    public List getFilteredSlas(SLAFilter simpleFilter, SlaView view) throws SlaManagementException
    {
		try {
			// The view is normalised before the lookup, and the same view is used both to fetch
			// and to simplify the results.
			view = getViewConstant(view);
			SlaFilter filter = SLAFilterObjectFactory.getSLAFilter(simpleFilter);
			EntityValueIterator iter = getDelegate().getSlas(filter, view);
			return SLAValueObjectFactory.getSimplifiedSLAs(toEntityList(iter, SLA_BATCH_SIZE), view);
		} catch (Exception e) {
			logger.error(e);
			throw new SlaManagementException(e);
		}
    }
    
    
    
	public SLAValueExternalizationAdapter getSlaVersion(String slaName, String customerName, int lifecycleState) throws SlaManagementException
	{
		try {
			LifecycleScope lifescope = new LifecycleScope();
			// The cast assumes lifecycleState is a valid Lifecycle code; an unknown code fails
			// inside the try and surfaces as SlaManagementException.
			Lifecycle lcycle= (Lifecycle) Lifecycle.getEnumeration(lifecycleState);
			lifescope.add(lcycle);
			SlaFilter filter = new SlaFilter(lifescope);
			FilterItem filterItem = new FilterItem();
			filterItem.addFilteringCriteria(SlaFilterCriteria.SLA_NAME, slaName);
			filterItem.addFilteringCriteria(SlaFilterCriteria.CUSTOMER_NAME, customerName);
			filter.addFilterItem(filterItem);
			// The guard avoids building the message string when debug level 4 is off.
			if ( logger.isDebug4On() )
				logger.debug4("getSLAVersion:"+slaName+" customer:"+customerName+" status="+lcycle.toString());
			
			// The maximum view is always used here, whatever the caller requires.
			EntityValueIterator iter = getDelegate().getSlas(filter, SlaView.VIEW_MAXIMUM);
			
			List list = SLAValueObjectFactory.getSimplifiedSLAs(toEntityList(iter, SLA_BATCH_SIZE), SlaView.VIEW_MAXIMUM);
			
			// Only the first match is returned; if several SLAs match name, customer and state,
			// which one comes back depends on the order of the results.
			if ( list != null && list.size() > 0 ){
				return new SLAValueExternalizationAdapter((SLAValue)list.get(0));
			}else
				return null;
		} catch (Exception e) {
			e.printStackTrace();
			logger.error(e);
			throw new SlaManagementException(e);
		}
	} // end getSlaVersion

	
	
	
	/**
	 * The method returns all the ( possibly more than one version ) SLAs
	 * that match SlaFilter parameters.
	 * @param  filter - 
	 * @return List -
	 * @throws SlaManagementException -
	 */
    private List getFilteredSlas(SlaFilter filter) throws SlaManagementException
    {
		try {
			EntityValueIterator iter = getDelegate().getSlas(filter, SlaView.VIEW_MAXIMUM);
			return toEntityList(iter, SLA_BATCH_SIZE);
		} catch (Exception e) {
			logger.error(e);
			throw new SlaManagementException(e);
		}
    }


	public List getSlas(String customerName, String name, SlaView view) throws SlaManagementException
	{
		view = getViewConstant(view);
		// Searches across all lifecycle states; the four-argument overload with a narrower scope
		// restricts this.
		return getSlas(customerName, name, view, SLAStatics.LIFECYCLES_ALL);
	} // end getSlas


	public SLAValueExternalizationAdapter getSlaByReference(SLAReferenceExternalizationAdapter slaReferenceEA, SlaView view) throws SlaManagementException, OMException
	{
		SLAReference slaReference = (SLAReference)slaReferenceEA.getObject();
		view = getViewConstant(view);
		SlaFilter filter = getSlaFilter(slaReference.getEntityKey(), view, SLAStatics.LIFECYCLES_ALL);
		EntityValueIterator iter = getDelegate().getSlas(filter, view);
		// Several versions may match one key; getMostInterestingSLAs narrows them, and only the
		// first remaining one is returned, or null when none match.
		List<SLAValue> slas = SLAValueObjectFactory.getMostInterestingSLAs(toEntityList(iter, SLA_BATCH_SIZE), view);
		
		return slas.isEmpty() ? null : new SLAValueExternalizationAdapter(slas.get(0));
	} // end getSlaByReference
	
	
	/**
	 * Retrieves the SLAValue objects referred to by the provided <code>SLAReference</code> objects,
	 * querying in batches of 200 references.
	 * @param slaReferenceEAs List of externalized <code>SLAReference</code> objects.
	 * @param view -
	 * @return List of externalized <code>SLAValue</code> objects.
	 * @exception SlaManagementException
	 * @exception OMException
	 */
	public List<SLAValueExternalizationAdapter> getSlasByReference(List<SLAReferenceExternalizationAdapter> slaReferenceEAs, SlaView view) throws SlaManagementException, OMException
	{
		view = getViewConstant(view);
		List<SLAValue> slas = new ArrayList<SLAValue>();
		
		// References are sent in chunks of at most 200, each becoming one filter with one item per
		// reference; e.g. 450 references give queries of 200, 200 and then 50.
		while (slaReferenceEAs.size() > 200)
		{
			List<SLAReferenceExternalizationAdapter> slaReferenceSubList = slaReferenceEAs.subList(0, 200);
			// subList returns a view, so each loop pass narrows the caller's list without copying
			// it; the caller's list must not be structurally modified while this runs.
			slaReferenceEAs = slaReferenceEAs.subList(200, slaReferenceEAs.size());
			SlaFilter filter = getSlaFilter(slaReferenceSubList, view, SLAStatics.LIFECYCLES_ALL);
			EntityValueIterator iter = getDelegate().getSlas(filter, view);
			slas.addAll(SLAValueObjectFactory.getMostInterestingSLAs(toEntityList(iter, SLA_BATCH_SIZE), view));
		}
		
		// An empty input skips every query and yields an empty list, since an empty reference list
		// would otherwise build a filter with no items, matching every SLA in the scope.
		if (slaReferenceEAs.size() > 0)
		{
			SlaFilter filter = getSlaFilter(slaReferenceEAs, view, SLAStatics.LIFECYCLES_ALL);
			EntityValueIterator iter = getDelegate().getSlas(filter, view);
			slas.addAll(SLAValueObjectFactory.getMostInterestingSLAs(toEntityList(iter, SLA_BATCH_SIZE), view));
		}
		
		// Results from separate chunks are merged and sorted together here, so the output order
		// does not depend on how the input was split.
		return toExternalizationAdapters(sortSlaValues(slas));
	} // end getSlasByReference


	/**
	 * gets all SLA's that a party takes part in (as customer or supplier).
	 * @param partyKey
	 * @return AssociatedSlas
	 */
	public AssociatedSLAs getSlasByParty(String partyKey) throws SlaManagementException
	{
		try {
			AssociatedSLAs slaSet = new AssociatedSLAs();
	
			LifecycleScope scope = new LifecycleScope();
			// A wildcard scope includes SLAs in every lifecycle state.
			scope.makeWildcard();

			SlaFilter filter = new SlaFilter(scope);
			FilterItem filterItem = new FilterItem();
			filterItem.addFilteringCriteria(SlaFilterCriteria.CUSTOMER_NAME, partyKey);
			filter.addFilterItem(filterItem);
			
			List customers = getFilteredSlas(filter);
			List<PartySlaValue> partyAsCustomerSlaValues = new ArrayList<PartySlaValue>();

			if (customers != null && !customers.isEmpty())
			{
				for (Iterator iterator = customers.iterator(); iterator.hasNext();)
				{
					Sla sla  = (Sla)iterator.next();
					partyAsCustomerSlaValues.add(new PartySlaValue(sla));
				}
			}
			
			// The same wildcard scope is reused for the supplier query; only the filter item
			// changes.
			filter = new SlaFilter(scope);
			filterItem = new FilterItem();
			filterItem.addFilteringCriteria(SlaFilterCriteria.SUPPLIER_NAME, partyKey);
			filter.addFilterItem(filterItem);
			
			List suppliers = getFilteredSlas(filter);
			List<PartySlaValue> partyAsSupplierSlaValues = new ArrayList<PartySlaValue>();
			if (suppliers != null && !suppliers.isEmpty())
			{
				for (Iterator iterator = suppliers.iterator(); iterator.hasNext();)
				{
					Sla sla  = (Sla)iterator.next();
					partyAsSupplierSlaValues.add(new PartySlaValue(sla));
				}
			}
			
			slaSet.setPartyName(partyKey);
			// Empty customer or supplier lists are not added, so the result holds only the roles
			// the party actually has.
			if (!partyAsCustomerSlaValues.isEmpty())
			{
				slaSet.addCustomerSLAs(partyAsCustomerSlaValues);
			}
			if (!partyAsSupplierSlaValues.isEmpty())
			{
				slaSet.addSupplierSLAs(partyAsSupplierSlaValues);
			}
			
			return slaSet;
		} catch (Exception e) {
			logger.error(e);
			throw new SlaManagementException(e);
		}
	} // end getSLAsByParty
	

	/**
	 * Retrieves SLAs
	 * @param customerKey customer name to filter on, or null
	 * @param slaKey SLA name to filter on, or null
	 * @param view - the requested view of the sought sla
	 * @param lifescope -
	 * @return List -
	 * @throws SlaManagementException -
	 */
	public List<SLAValueExternalizationAdapter> getSlas(String customerKey, String slaKey, SlaView view, LifecycleScope lifescope) throws SlaManagementException
	{
		try {
			SlaFilter filter = getSlaFilter(customerKey, slaKey, view, lifescope);
			EntityValueIterator iter = getDelegate().getSlas(filter, view);
			// Unlike the reference variants, this result is not sorted here.
			return toExternalizationAdapters(SLAValueObjectFactory.getMostInterestingSLAs(toEntityList(iter, SLA_BATCH_SIZE), view));
		} catch (Exception ex) {
			logger.error(ex);
			throw new SlaManagementException(ex);
		}
	} // end getSlas


	/**
	 * Retrieves a List of the SLAReferences of the SLAs that match the <code>customerKey</code> and <code>slaKey</code>.
	 * @param customerKey customer name to filter on, or null
	 * @param slaKey SLA name to filter on, or null
	 * @return List -
	 * @throws SlaManagementException -
	 */
	public List getSlaReferences(String customerKey, String slaKey, SlaView view) throws SlaManagementException
	{
		try {
			view = getViewConstant(view);
			
			SlaFilter filter = getSlaFilter(customerKey, slaKey, view, SLAStatics.LIFECYCLES_ALL);
			EntityValueIterator iter = getDelegate().getSlas(filter, view);
			List allSLAs = toEntityList(iter, SLA_BATCH_SIZE);
			// Only the preferred version of each SLA is kept before sorting, so one SLA is not
			// listed once per version.
			List interesting = SLAValueObjectFactory.getMostInterestingSLAReferences(allSLAs, view);
			List sorted = sortSlaReferences(interesting);
			return toReferenceExternalizationAdapters(sorted);
		} catch (Exception ex) {
			logger.error(ex);
			throw new SlaManagementException(ex);
		}
	} // end getSlaReferences


	/**
	 * This method is used to generate an SLA filter matching the given customer name and SLA name
	 * within the given lifecycle scope.
	 * @param customerKey
	 * @param slaKey
	 * @param slaView
	 * @param lifeScope
	 * @return
	 */
	private static SlaFilter getSlaFilter(String customerKey, String slaKey, SlaView slaView, LifecycleScope lifeScope)
	{
		List<FilterItem> filterItems = null;
		if (customerKey != null || slaKey != null)
		{
			FilterItem filterItem = new FilterItem();
			filterItems = new ArrayList<FilterItem>();
			filterItems.add(filterItem);
			if (customerKey != null)
			{
				filterItem.addFilteringCriteria(SlaFilterCriteria.CUSTOMER_NAME, customerKey);
			}
			if (slaKey != null)
			{
				filterItem.addFilteringCriteria(SlaFilterCriteria.SLA_NAME, slaKey);
			}
		}

		// With both keys null no filter item is added, so the filter matches every SLA in the
		// lifecycle scope.
		return (filterItems != null)? new SlaFilter(lifeScope, filterItems) : new SlaFilter(lifeScope);
	} // end getSlaFilter
	
	
	private static SlaFilter getSlaFilter(EntityKey key, SlaView slaView, LifecycleScope lifeScope)
	{
		List<FilterItem> filterItems = null;
		if (key != null)
		{
			FilterItem filterItem = new FilterItem();
			filterItems = new ArrayList<FilterItem>();
			filterItems.add(filterItem);
			filterItem.addFilteringCriteria(SlaFilterCriteria.ENTITY_KEY, key);
		}
		
		// A null key produces an unrestricted filter that matches every SLA in the scope.
		return (filterItems != null)? new SlaFilter(lifeScope, filterItems) : new SlaFilter(lifeScope);
	}
	
	
	private static SlaFilter getSlaFilter(List<SLAReferenceExternalizationAdapter> slaReferences, SlaView slaView, LifecycleScope lifeScope)
	{
		List<FilterItem> filterItems = new ArrayList<FilterItem>();

		for (Iterator<SLAReferenceExternalizationAdapter> ite = slaReferences.iterator();ite.hasNext();)
		{
			SLAReferenceExternalizationAdapter ea = ite.next();
			SLAReference slaReference = (SLAReference)ea.getObject();
			// References whose adapter holds no SLAReference are skipped rather than failing the
			// whole batch.
			if (slaReference == null)
				continue;
			FilterItem filterItem = new FilterItem();
			filterItem.addFilteringCriteria(SlaFilterCriteria.ENTITY_KEY, slaReference.getEntityKey());
			filterItems.add(filterItem);
		}
		
		// If every reference was skipped, the filter has no items and matches all SLAs in the
		// lifecycle scope, not none.
		return !filterItems.isEmpty()? new SlaFilter(lifeScope, filterItems) : new SlaFilter(lifeScope);
	} // end getSlaFilter
	
	
	/**
	 * converts the UI richness viewcode to the corresponding constant
	 * from com.comnitel.slm.sla.common.spi.transfer.SlaView.
	 *		0x01: minimum
	 *		0x03: monitor
	 *		0x07: maximum
	 * @param view
	 * @return
	 */
	private static SlaView getViewConstant(SlaView view)
	{
		// Known UI codes map onto the shared SlaView constants; any other code returns the passed
		// view unchanged. A null view throws here.
		switch (view.getView())
		{
			case 1:
				return SlaView.VIEW_MINIMUM;
			case 3:
				return SlaView.VIEW_MONITOR;
			case 7:
				return SlaView.VIEW_MAXIMUM;
			default:
				return view;
		}
	} // end getViewConstant


	/**
	 * Sorts a given List by natural order, dropping duplicates.
	 * @param slaReferences
	 * @return a sorted List
	 */
	public List<SLAReference> sortSlaReferences(List<SLAReference> slaReferences)
	{
		// TreeSet uses the natural order of SLAReference, and elements that compare equal are
		// treated as duplicates, keeping only the first. A null element throws.
		TreeSet<SLAReference> treeSet = new TreeSet<SLAReference>(slaReferences);
		return new ArrayList<SLAReference>(treeSet);
	} // end sortSlaReferences
	
	
	public List<SLAValue> sortSlaValues(List<SLAValue> slaValues)
	{
		// Same rule as sortSlaReferences: SLAValues that compare equal collapse into one entry.
		TreeSet<SLAValue> treeSet = new TreeSet<SLAValue>(slaValues);
		return new ArrayList<SLAValue>(treeSet);
	}
	
	
	private static List toExternalizationAdapters(List<SLAValue> slaValues)
	{
		List result = new ArrayList();
		for (SLAValue slaValue : slaValues)
		{
			result.add(new SLAValueExternalizationAdapter(slaValue));
		}
		
		return result;
	} // end toExternalizationAdapters


	private static List toReferenceExternalizationAdapters(List<SLAReference> slaReferences)
	{
		List result = new ArrayList();
		for (SLAReference slaReference : slaReferences)
		{
			result.add(new SLAReferenceExternalizationAdapter(slaReference));
		}
		
		return result;
	} // end toReferenceExternalizationAdapters
}
