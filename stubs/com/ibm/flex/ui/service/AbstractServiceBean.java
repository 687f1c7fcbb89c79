// Stand-in for the remoting framework's service bean base.
package com.ibm.flex.ui.service;

import com.comnitel.om.common.EntityValue;
import com.comnitel.service.OMException;
import com.comnitel.service.spi.transfer.EntityValueIterator;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractServiceBean {

    /** Reads every page of the iterator into a list, dropping null slots, and releases it. */
    public List toEntityList(com.comnitel.om.common.EntityValueIterator iterator, int fetchSize) throws OMException {
        List<EntityValue> result = new ArrayList<EntityValue>();
        try {
            for (EntityValue[] page = iterator.getNext(fetchSize); page.length > 0; page = iterator.getNext(fetchSize)) {
                for (EntityValue value : page) {
                    if (value != null) {
                        result.add(value);
                    }
                }
            }
            return result;
        } catch (RemoteException e) {
            throw new OMException(e);
        } finally {
            try {
                iterator.release();
            } catch (RemoteException e) {
                throw new OMException(e);
            }
        }
    }

    public List toEntityList(EntityValueIterator iterator, int fetchSize) throws OMException {
        return toEntityList((com.comnitel.om.common.EntityValueIterator) iterator, fetchSize);
    }
}
