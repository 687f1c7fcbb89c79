/*
 * Holds a map from SLA filter criteria to values. It is externalized as an entry count followed by
 * alternating key and value objects, which readExternal reads back into a new HashMap.
 */
package com.ibm.slaweb.ui.data.transfer.sla;

import com.comnitel.util.AbstractExternalizable;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SLAFilterItem extends AbstractExternalizable
{
	private static final long serialVersionUID = 1L;

	private Map filterCriteria;

    public final Map getAllFilteringCriteria()
    {
        return filterCriteria;
    }

    /**
     * @param out
     * @throws IOException
     */
    @Override
	public final void writeExternal(final ObjectOutput out) throws IOException
    {
        // filterCriteria must be non-null here; in this class it is assigned only by readExternal.
        out.writeInt(filterCriteria.size());
        for (final Iterator it = filterCriteria.entrySet().iterator(); it.hasNext();)
        {
            final Map.Entry entry = (Map.Entry) it.next();
            out.writeObject(entry.getKey());
            out.writeObject(entry.getValue());
        }
    }

    /**
     * @param in
     * @throws IOException
     * @throws ClassNotFoundException
     */
    @Override
	public final void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException
    {
        final int mapSize = in.readInt();
        // The count read from the stream sizes the map; a negative count makes the HashMap
        // constructor throw IllegalArgumentException.
        filterCriteria = new HashMap(mapSize);
        for (int i = 0; i < mapSize; i++)
        {
            // Each key must be an SLAFilterCriteria or the cast throws ClassCastException; a
            // repeated key replaces the earlier value.
            final SLAFilterCriteria criteria = (SLAFilterCriteria) in.readObject();
            final Object value = in.readObject();
            filterCriteria.put(criteria,value);
        }
    }
}
