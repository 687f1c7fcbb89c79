package com.ibm.slaweb.ui.data.transfer.sla;

import com.comnitel.util.AbstractExternalizable;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Base class for externalizable enumerated values, each with an ordinal and a description.
 */
public class Enum extends AbstractExternalizable
{
	/**
	 * ordinal and description have no setters; only readExternal assigns them, so a constructed
	 * instance holds 0 and null.
	 */
	private static final long serialVersionUID = 1L;

	/** Unique int value of the constant. */
    private int ordinal;

    /** Description of the constant. */
    private String description;

    /**
     * @return the value
     */
	public int getOrdinal()
    {
        return ordinal;
    }

    /**
     * @return the description
     */
	public String getDescription()
    {
        return description;
    }

    /**
     * @param out
     * @throws IOException
     */
    @Override
	public void writeExternal(final ObjectOutput out) throws IOException
    {
        // Write ordinal then description, matching the read order in readExternal.
        out.writeInt( this.ordinal );
        writeString( out, this.description );
    }

    /**
     * @param in
     * @throws IOException
     * @throws ClassNotFoundException
     */
    @Override
	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException
    {
    	this.ordinal = in.readInt();
        this.description = readString( in );
    }
}
