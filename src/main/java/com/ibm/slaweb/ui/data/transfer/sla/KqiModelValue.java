/*
 * Carries a KQI model's name, category and aggregate flag for display, copied from the
 * object-model class of the same simple name. The serialized form is name, flag, category, and
 * readExternal must read in that order.
 */
package com.ibm.slaweb.ui.data.transfer.sla;

import com.comnitel.om.exceptions.OMIllegalStateException;
import com.comnitel.util.AbstractExternalizable;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * KQI model name, category and aggregate flag, formatted for display.
 */
public class KqiModelValue extends AbstractExternalizable
{
	private static final long serialVersionUID = 1L;

	private boolean aggregate;
	private String modelName;
	private String category;

    /**
     * Public no-argument constructor that externalization needs to create the object before
     * readExternal fills it.
     */
    public KqiModelValue() {
    } // for serialization

    public KqiModelValue(final com.comnitel.sm.kqims.om.kqimodel.KqiModelValue sourceModel ) {
    	// If a getter throws OMIllegalStateException the copy stops silently. Fields read before
    	// it keep their values and the rest stay false or null, e.g. a failing isAggregate leaves
    	// all three at their defaults.
    	try {
    		this.aggregate = sourceModel.isAggregate();
        	this.modelName = sourceModel.getModelName();
        	this.category = sourceModel.getCategory();
		} catch (final OMIllegalStateException e) {
		}
    }

    /**
     * @return the aggregate
     */
    public boolean isAggregate()
    {
    	return aggregate;
    }

    /**
     * @param aggregate the aggregate to set
     */
    public void setAggregate(final boolean aggregate)
    {
    	this.aggregate = aggregate;
    }

    /**
     * @return the modelName
     */
    public String getModelName()
    {
    	return modelName;
    }

    /**
     * @param modelName the modelName to set
     */
    public void setModelName(final String modelName)
    {
    	this.modelName = modelName;
    }

    @Override
	public void writeExternal(final ObjectOutput out) throws IOException
    {
     	writeString( out, this.modelName );
    	out.writeBoolean( this.aggregate );
    	writeString( out, this.category );
    }

    @Override
	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException
    {
     	this.modelName = readString( in );
    	this.aggregate = in.readBoolean();
     	this.category = readString( in );
    }
}
