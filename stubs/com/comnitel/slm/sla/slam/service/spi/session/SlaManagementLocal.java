// Stand-in for the SLA management server session: keeps the SLAs in memory.
package com.comnitel.slm.sla.slam.service.spi.session;

import com.comnitel.service.spi.transfer.EntityKey;
import com.comnitel.service.spi.transfer.EntityValueIterator;
import com.comnitel.service.transfer.ListEntityValueIterator;
import com.comnitel.slm.sla.common.spi.transfer.SlaView;
import com.comnitel.slm.sla.common.spi.transfer.validation.ValidationException;
import com.comnitel.slm.sla.slam.SlaManagementException;
import com.comnitel.slm.sla.slam.service.spi.transfer.Lifecycle;
import com.comnitel.slm.sla.slam.service.spi.transfer.Sla;
import com.comnitel.slm.sla.slam.service.spi.transfer.SlaFilter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SlaManagementLocal {

    private final Map<EntityKey, Sla> slas = new LinkedHashMap<EntityKey, Sla>();
    private long lastKey;

    /** Stores the SLA under definition, as version 1. */
    public synchronized Sla createSla(Sla sla) {
        return store(sla, 1);
    }

    public synchronized Sla importSla(Sla sla) throws ValidationException {
        List<String> problems = validateSlas(new Sla[] { sla });
        if (!problems.isEmpty()) {
            throw new ValidationException(problems.toString());
        }
        return createSla(sla);
    }

    /** One message per problem; empty when every SLA is valid. */
    public List<String> validateSlas(Sla[] slaList) {
        List<String> problems = new ArrayList<String>();
        for (Sla sla : slaList) {
            if (sla.getName() == null || sla.getName().isEmpty()) {
                problems.add("An SLA has no name");
            }
            if (sla.getCustomer() == null || sla.getCustomer().isEmpty()) {
                problems.add("SLA " + sla.getName() + " has no customer");
            }
            if (sla.getSupplier() == null || sla.getSupplier().isEmpty()) {
                problems.add("SLA " + sla.getName() + " has no supplier");
            }
        }
        return problems;
    }

    public synchronized void updateSla(Sla sla) throws SlaManagementException {
        stored(sla.getEntityKey());
        sla.setModifyTime(System.currentTimeMillis());
        slas.put(sla.getEntityKey(), sla);
    }

    public synchronized void activateSla(EntityKey key) throws SlaManagementException {
        stored(key).setLifecycle(Lifecycle.MONITORED);
    }

    public synchronized void updateAndActivateSla(Sla sla) throws SlaManagementException {
        updateSla(sla);
        activateSla(sla.getEntityKey());
    }

    public synchronized void terminateSlas(EntityKey[] keys) throws SlaManagementException {
        for (EntityKey key : keys) {
            stored(key).setLifecycle(Lifecycle.TERMINATED);
        }
    }

    /** Stores a new version of the SLA, one above the highest of its customer and name. */
    public synchronized void recycleSla(Sla sla) {
        int highest = 0;
        for (Sla version : slas.values()) {
            if (Objects.equals(version.getCustomer(), sla.getCustomer()) && Objects.equals(version.getName(), sla.getName())) {
                highest = Math.max(highest, version.getVersionCounter());
            }
        }
        store(sla.clone(), highest + 1);
    }

    public synchronized void deleteSlas(EntityKey[] keys) {
        for (EntityKey key : keys) {
            slas.remove(key);
        }
    }

    public synchronized EntityValueIterator getSlas(SlaFilter filter, SlaView view) {
        List<Sla> found = new ArrayList<Sla>();
        for (Sla sla : slas.values()) {
            if (filter.matches(sla)) {
                found.add(sla);
            }
        }
        return new ListEntityValueIterator<Sla>(found, new Sla[0]);
    }

    private Sla store(Sla sla, int versionCounter) {
        long now = System.currentTimeMillis();
        sla.setEntityKey(new EntityKey(++lastKey));
        sla.setVersionCounter(versionCounter);
        sla.setLifecycle(Lifecycle.UNDER_DEFINITION);
        sla.setCreateTime(now);
        sla.setModifyTime(now);
        slas.put(sla.getEntityKey(), sla);
        return sla;
    }

    private Sla stored(EntityKey key) throws SlaManagementException {
        Sla sla = slas.get(key);
        if (sla == null) {
            throw new SlaManagementException("No SLA has the key " + key);
        }
        return sla;
    }
}
