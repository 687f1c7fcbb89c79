package com.ibm.slaweb.ui.data.transfer.sla;

import com.comnitel.util.AbstractExternalizable;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Set of lifecycles to match, or a wildcard matching any lifecycle.
 */
public final class LifecycleScope extends AbstractExternalizable
{
	private static final long serialVersionUID = -8262457039571558980L;

	private List lifecycles = null;
    /**
     * Defaults to a non-wildcard scope with no lifecycles.
     */
    private boolean isWildcard = false;

    /**
     * @return true if this scope is a wildcard.
     */

    public final boolean isWildcard()
    {
        return isWildcard;
    }

    /**
     * @return Return the list of lifecycles to match.
     */
    public final List getLifecycles()
    {
        // A null list is reported as an empty immutable list.
        return lifecycles == null ? Collections.EMPTY_LIST : lifecycles;
    }

    /**
     * @param out
     * @throws IOException
     */
    @Override
	public void writeExternal(final ObjectOutput out) throws IOException
    {
        // A wildcard writes only the flag. readExternal stops after the flag too, so the list is
        // left as it was.
        out.writeBoolean( this.isWildcard );
        if ( isWildcard)
        {
            return;
        }
        out.writeObject( this.lifecycles );
    }

    /**
     * @param in
     * @throws IOException
     * @throws ClassNotFoundException
     */
    @Override
	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException
    {
        this.isWildcard = in.readBoolean();
        if ( isWildcard )
        {
            return;
        }

        // The client sends an array; a scope written by writeExternal holds a list, or none.
        final Object read = in.readObject();
        // Arrays.asList gives a fixed-size list backed by the received array.
        lifecycles = read instanceof Object[] ? Arrays.asList( (Object[]) read ) : (List) read;
    }
}
