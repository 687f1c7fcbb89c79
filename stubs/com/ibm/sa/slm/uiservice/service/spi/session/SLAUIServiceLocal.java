// Stand-in for the SLA UI service session: reads the versions of SLAs from the SLA management stand-in.
package com.ibm.sa.slm.uiservice.service.spi.session;

import com.comnitel.service.spi.transfer.EntityKey;
import com.comnitel.slm.sla.common.spi.transfer.SlaView;
import com.comnitel.slm.sla.common.spi.transfer.filter.FilterItem;
import com.comnitel.slm.sla.slam.service.spi.session.SlaManagementLocal;
import com.comnitel.slm.sla.slam.service.spi.transfer.LifecycleScope;
import com.comnitel.slm.sla.slam.service.spi.transfer.Sla;
import com.comnitel.slm.sla.slam.service.spi.transfer.SlaFilter;
import com.comnitel.slm.sla.slam.service.spi.transfer.SlaFilter.SlaFilterCriteria;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class SLAUIServiceLocal {

    private final SlaManagementLocal slaManagement;

    public SLAUIServiceLocal(SlaManagementLocal slaManagement) {
        this.slaManagement = slaManagement;
    }

    /** Every version (same customer and name) of each keyed SLA. */
    public List<Sla> getSLAVersions(List<EntityKey> keys) throws RemoteException {
        List<Sla> versions = new ArrayList<Sla>();
        for (EntityKey key : keys) {
            for (Sla sla : find(SlaFilterCriteria.ENTITY_KEY, key)) {
                versions.addAll(versionsOf(sla));
            }
        }
        return versions;
    }

    /** For each keyed SLA, its version with the highest version counter. */
    public List<Sla> getLatestSLAVersions(List<EntityKey> keys) throws RemoteException {
        List<Sla> latest = new ArrayList<Sla>();
        for (EntityKey key : keys) {
            for (Sla sla : find(SlaFilterCriteria.ENTITY_KEY, key)) {
                latest.add(versionsOf(sla).stream().max(Comparator.comparingInt(Sla::getVersionCounter)).get());
            }
        }
        return latest;
    }

    private List<Sla> versionsOf(Sla sla) throws RemoteException {
        return find(SlaFilterCriteria.CUSTOMER_NAME, sla.getCustomer(), SlaFilterCriteria.SLA_NAME, sla.getName());
    }

    /** The stored SLAs of any lifecycle that match the criteria, given as criterion and value pairs. */
    private List<Sla> find(Object... criteria) throws RemoteException {
        FilterItem item = new FilterItem();
        for (int i = 0; i < criteria.length; i += 2) {
            item.addFilteringCriteria(criteria[i], criteria[i + 1]);
        }
        LifecycleScope scope = new LifecycleScope();
        scope.makeWildcard();
        SlaFilter filter = new SlaFilter(scope);
        filter.addFilterItem(item);
        return Arrays.asList((Sla[]) slaManagement.getSlas(filter, SlaView.VIEW_MAXIMUM).getNext(Integer.MAX_VALUE));
    }
}
