package com.ibm.slaweb.ui.data.transfer.sla;

import com.comnitel.util.AbstractExternalizable;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;
import java.util.List;

/**
 * SLA filter made of a lifecycle scope and a list of filter items.
 */
public final class SLAFilter extends AbstractExternalizable
{
	private static final long serialVersionUID = 1L;

	private LifecycleScope lifecycleScope = null;
    private List filterItems = null;

    public final List getFilterItems()
    {
        return filterItems;
    }

	public final LifecycleScope getScope()
	{
		return lifecycleScope;
	}

    /**
     * @param out
     * @throws IOException
     */
    @Override
	public final void writeExternal(final ObjectOutput out) throws IOException
    {
        // A filter without a scope throws IllegalStateException before anything is written.
        if (null == lifecycleScope)
        {
            throw new IllegalStateException();
        }

        // Write the scope then the items, matching readExternal. A null item list is written as
        // null.
        out.writeObject(lifecycleScope);
        out.writeObject( filterItems );
    }

    /**
     * @param in
     * @throws IOException
     * @throws ClassNotFoundException
     */
    @Override
	public final void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException
    {
        // The scope is read back through its own readExternal.
        lifecycleScope = (LifecycleScope) in.readObject();
        // The client sends an array; a filter written by writeExternal holds a list.
        final Object read = in.readObject();
        filterItems = read instanceof Object[] ? Arrays.asList( ( Object[] ) read ) : ( List ) read;
    }
}
