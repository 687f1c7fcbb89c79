// Stand-in for the object model's paging iterator over entity values.
package com.comnitel.om.common;

import java.rmi.RemoteException;

public interface EntityValueIterator {

    EntityValue[] getNext(int count) throws RemoteException;

    void release() throws RemoteException;
}
