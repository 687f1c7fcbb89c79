/*
 * Keeps one shared locator instance that returns typed local session handles by looking up named
 * sessions under the "default" key through the inherited registrar. The category manager is
 * reached through the party session, so it depends on that lookup succeeding first.
 */
package com.ibm.slaweb.ui.data.service;

import com.comnitel.service.OMException;
import com.comnitel.service.category.CategoryManagementException;
import com.comnitel.service.category.spi.session.CategoryManagementLocal;
import com.comnitel.slm.party.service.session.PartyManagerLocal;
import com.comnitel.slm.party.util.PartyManagementException;
import com.comnitel.slm.sla.slam.service.spi.session.SlaManagementLocal;
import com.ibm.flex.ui.service.ServiceLocator;
import com.ibm.sa.slm.uiservice.service.spi.session.SLAUIServiceLocal;

public class SLAWebServiceLocator extends ServiceLocator {

    /**
     * Created eagerly when the class loads; with the private constructor, this is the only
     * instance getServiceLocator hands out.
     */
    private static SLAWebServiceLocator serviceLocator = new SLAWebServiceLocator();

    private SLAWebServiceLocator() {
    }


    public static SLAWebServiceLocator getServiceLocator() {
        return serviceLocator;
    }

     public PartyManagerLocal getPartyManagerLocal() throws OMException {
          // An OMException from the registrar lookup propagates to the caller, as it does in the
          // other getters here.
          return (PartyManagerLocal) registrar.lookupSession("Party", "default");
     }

     public CategoryManagementLocal getPartyCategoryManager() throws CategoryManagementException, OMException {
          try {
               return getPartyManagerLocal().getCategoryManager();
          } catch (PartyManagementException partyMgtEx) {
               // A party-layer failure while reaching the category manager is rewrapped, so
               // callers only handle category and OM exceptions.
               throw new CategoryManagementException(partyMgtEx);
          }
     }

     public SlaManagementLocal getSLAManagementLocal() throws OMException {
          return (SlaManagementLocal) registrar.lookupSession("sla.management", "default");
     }

     public SLAUIServiceLocal getUIServiceLocal() throws OMException {
          return (SLAUIServiceLocal) registrar.lookupSession("sla.uiservice", "default");
     }


}
