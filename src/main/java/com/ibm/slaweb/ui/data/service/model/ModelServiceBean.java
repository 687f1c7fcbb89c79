package com.ibm.slaweb.ui.data.service.model;

import com.comnitel.log.manager.LoggingManager;
import com.comnitel.log.spi.CTLogger;
import com.comnitel.om.common.EntityValue;
import com.comnitel.om.common.EntityValueIterator;
import com.comnitel.om.discovery.SessionLocator;
import com.comnitel.om.exceptions.OMIllegalArgumentException;
import com.comnitel.om.exceptions.OMIllegalStateException;
import com.comnitel.om.exceptions.ObjectNotFoundException;
import com.comnitel.om.support.discovery.SessionLocatorImpl;
import com.comnitel.service.OMException;
import com.comnitel.sm.kqims.om.kqimodel.KqiModelValue;
import com.comnitel.sm.kqims.om.kqimodel.sessions.KqiModelMultiManagementSession;
import com.comnitel.sm.kqims.om.kqimodel.sessions.query.KMQueryValue;
import com.ibm.flex.ui.service.AbstractServiceBean;
import com.ibm.slaweb.ui.data.transfer.kqimodel.KQIModelValueHelper;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implementation of the Slaweb Model services. The {@link ModelServiceBean}
 * acts as a &quot;server style&quot; service call facade to the server OM Models
 * Service.
 * 
 */
public class ModelServiceBean extends AbstractServiceBean
{
	// Chose a maximum model query iterator batch size
	private static final int MODEL_BATCH_SIZE = 100;
    
	// static class variables
	private static CTLogger logger = LoggingManager
			.getLogger(ModelServiceBean.class);

	// constructors
	public ModelServiceBean()
	{
		super();
		if (logger.isDebug1On())
			logger.debug1("SLAWeb:Created new instance of ModelServiceBean.");

	}

	// public methods
	
	/**
	 * Convenience method to retrieve the {@link KqiModelMultiManagementSession} to
	 * get and set KQI Model attributes
	 * 
	 * @return the KQI Management Interface
	 * @throws OMIllegalStateException
	 * @throws ObjectNotFoundException
	 * @throws OMIllegalArgumentException
	 */
	protected KqiModelMultiManagementSession getSession()
			throws OMIllegalStateException, ObjectNotFoundException,
			OMIllegalArgumentException
	{
		KqiModelMultiManagementSession session = null;
		SessionLocator locator = SessionLocatorImpl.getSessionLocator();
		// The session is looked up by the names "KqiModel", "Management" and "DEFAULT" on every
		// call, so callers get a fresh lookup rather than a cached session.
		session = (KqiModelMultiManagementSession) locator
				.lookupSession("KqiModel", "Management", "DEFAULT");
		return session;
	}

	/**
	 * Get all non-KPI models in a simplified form
	 * @return the simplified models
	 */
	public List getModels() throws OMException, OMIllegalStateException,
			ObjectNotFoundException, OMIllegalArgumentException
	{
		KqiModelMultiManagementSession session = getSession();
		KMQueryValue qry;

		// Store the simplified models
		List simplifiedModels = new ArrayList();
		// Load all models that are not KPIs
		qry = (KMQueryValue) session.makeQueryValue(KMQueryValue.QUERYTYPE);
		// Only models whose KPI flag is false are queried, so KPI models never appear in the
		// returned list.
		qry.setKpi(Boolean.FALSE);
		EntityValueIterator modelIterator = session.queryEntityValues(qry,
				new String[0]);
		// The inherited helper drains the iterator in batches of at most MODEL_BATCH_SIZE (100),
		// so 250 models arrive in three fetches.
		List allModels = toEntityList(modelIterator, MODEL_BATCH_SIZE);
		// Create simplified model list
		Iterator it = allModels.iterator();
		while (it.hasNext())
		{
			KqiModelValue model = (KqiModelValue) it.next();
			// Each full model value is wrapped in the lighter transfer type, so callers never
			// receive the server-side value itself.
			simplifiedModels.add(new com.ibm.slaweb.ui.data.transfer.sla.KqiModelValue(model));

		}
		return simplifiedModels;
	}
	
	/**
	 * Get a model object given a model name
	 * @param name the model name
	 * @return the formatted model, or null if no single model matches
	 * @throws OMException
	 * @throws OMIllegalStateException
	 * @throws ObjectNotFoundException
	 * @throws OMIllegalArgumentException
	 * @throws RemoteException 
	 */
	 public Object getModel(String name) throws OMException, OMIllegalStateException, ObjectNotFoundException, OMIllegalArgumentException, RemoteException {
		EntityValueIterator iter = null;
		try {
			// Each getSession() call performs its own lookup; the query value and the query may
			// use different session instances.
			KMQueryValue qry = (KMQueryValue) getSession().makeQueryValue(KMQueryValue.QUERYTYPE);
			qry.setModelName(name);
			iter = getSession().queryEntityValues(qry, new String[0]);
			// Only one entity is fetched; a missing name gives an empty array and thus null, and
			// further matches past the first are never read.
			EntityValue[] models = iter.getNext(1);
			if(models.length == 1) {
				KqiModelValue value = (KqiModelValue) models[0];
				return KQIModelValueHelper.format(value);
			}
			return null;
		}
		finally
		{
			// The iterator is released even when the query or formatting throws; a failed release
			// is swallowed so it cannot hide the original outcome.
			if (iter != null)
			{
				try
				{
					iter.release();
				}
				catch (RemoteException e)
				{
					// release failures are ignored
				}
			}
		}
		
	}

}
