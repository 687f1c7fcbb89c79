/*
 * Holds one element of an SLA clause for display: its own id, the clause's id and resource type,
 * one string built from the names of the element's resources, and its state if any. The source
 * constructor fills these fields. writeExternal and readExternal carry them in one fixed order,
 * which both must keep.
 */
package com.ibm.slaweb.ui.data.transfer.sla;

import com.comnitel.slm.sla.common.spi.transfer.Clause;
import com.comnitel.slm.sla.common.spi.transfer.ClauseElement;
import com.comnitel.slm.sla.common.spi.transfer.SlaResource;
import com.comnitel.util.AbstractExternalizable;
import com.ibm.sa.slm.uiservice.cache.sla.SlaVersionFactory;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Clause element of an SLA clause, formatted for display.
 */
public class ClauseElementValue extends AbstractExternalizable
{
	private static final long serialVersionUID = 1L;

	private long id;
	private long parentId;
	private String resourceType;
	private String resourceName;
	private StateValue state;

    public ClauseElementValue ()
    {
    } // for serialization

    public ClauseElementValue ( final Clause cl, final ClauseElement sourceElement )
    {
       	this.id = sourceElement.getId();
        this.parentId = cl.getId();
        this.resourceType = cl.getResourceType();
        final SlaResource[] resources = sourceElement.getResources();
        // An element with no resources yields an empty name array, which is still passed to
        // getResourceColumnName.
        final String[] resourceNames = new String[resources.length];
        for ( int i = 0; i < resourceNames.length; i++ )
        {
           	resourceNames[i] = resources[i].getName();
        }
        this.resourceName = SlaVersionFactory.getResourceColumnName(resourceNames);

        // State stays null when the element has none; writeObject and readObject carry that null
        // through the round trip.
        if ( sourceElement.getState() != null )
        {
          	this.state = new StateValue( sourceElement.getState());
        }
    }

    public long getId() {
       	return this.id;
    }

    public long getParentId()
    {
       	return this.parentId;
    }

    public String getResourceType ()
    {
       	return this.resourceType;
    }

    public String getResourceName()
    {
       	return this.resourceName;
    }

    public StateValue getState()
    {
     	return this.state;
    }

    @Override
	public void writeExternal(final ObjectOutput out) throws IOException
    {
     	// The order here is id, parentId, resourceName, resourceType, state, and readExternal
     	// reads in the same order. Swapping the two strings would silently exchange name and type.
     	out.writeLong( this.id );
     	out.writeLong( this.parentId );
     	writeString( out, this.resourceName );
     	writeString( out, this.resourceType );
     	out.writeObject( this.state );
    }

     @Override
	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException
    {
     	this.id = in.readLong();
     	this.parentId = in.readLong();
     	this.resourceName = readString( in );
     	this.resourceType = readString( in );
     	this.state = ( StateValue ) in.readObject();
    }

}
