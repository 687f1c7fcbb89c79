// Stand-in for the service layer's paging iterator over entity values.
package com.comnitel.service.spi.transfer;

import java.rmi.RemoteException;

public interface EntityValueIterator extends com.comnitel.om.common.EntityValueIterator {

    @Override
    EntityValue[] getNext(int count) throws RemoteException;
}
