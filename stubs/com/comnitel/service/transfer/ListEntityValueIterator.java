// Stand-in for the servers' entity value iterators: pages through a list that a stand-in server found.
package com.comnitel.service.transfer;

import com.comnitel.service.spi.transfer.EntityValue;
import com.comnitel.service.spi.transfer.EntityValueIterator;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class ListEntityValueIterator<T extends EntityValue> implements EntityValueIterator {

    private final List<T> values;
    private final T[] noValues;
    private int next;

    /** @param noValues an empty array of the element type, which the pages take */
    public ListEntityValueIterator(List<? extends T> values, T[] noValues) {
        this.values = new ArrayList<T>(values);
        this.noValues = noValues;
    }

    @Override
    public T[] getNext(int count) {
        int from = next;
        next += Math.min(count, values.size() - from);
        return values.subList(from, next).toArray(noValues);
    }

    @Override
    public void release() throws RemoteException {
        values.clear();
        next = 0;
    }
}
