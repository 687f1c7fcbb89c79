package com.ibm.slaweb.ui.data.transfer.sla;

import com.comnitel.service.transfer.GenericEntityValue;
import com.comnitel.slm.sla.slam.service.spi.transfer.Sla;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * A lightweight value type carrying an SLA's entity key, name, lifecycle ordinal and version counter.
 */
public final class SLAReference extends GenericEntityValue implements Comparable {

	/**
	 * Changing this value makes streams written with the old value unreadable by this class.
	 */
	private static final long serialVersionUID = 342323125165L;
	
	private String name;
	private int lifecycleOrdinal;
	private int versionCounter;
	
	// Used by Externalizable.
	public SLAReference() {}
	
	public SLAReference( Sla sla ) {
		this.name = sla.getName();
		// Only the lifecycle ordinal is kept; consumers map it back to a Lifecycle with
		// Lifecycle.getEnumeration.
		this.lifecycleOrdinal = sla.getLifecycle().getOrdinal();
		this.versionCounter = sla.getVersionCounter();
		setEntityKey( sla.getEntityKey() );
	}

	public String getName() {
		return this.name;
	}
	
	public int getLifecycleOrdinal() {
		return this.lifecycleOrdinal;
	}

	public int getVersionCounter() {
		return this.versionCounter;
	}
	
	/**
	 * Field order here must match readExternal exactly: superclass state, name, lifecycle ordinal,
	 * version counter.
	 */
	public final void writeExternal(ObjectOutput out) throws IOException {
			
		super.writeExternal( out );
		
		writeString( out, this.name );	
		out.writeInt( this.lifecycleOrdinal );
		out.writeInt( this.versionCounter );
	
	}


	public final void readExternal(ObjectInput in) throws IOException,ClassNotFoundException {

		super.readExternal( in );
		
		this.name = readString( in );
		this.lifecycleOrdinal = in.readInt();
		this.versionCounter = in.readInt();

	}
	
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return this.name;
	}
		
	/**
	 * Compares this object with the specified object for order.
	 *
	 * @param   object the Object to be compared.
	 * @return  a negative integer, zero, or a positive integer as this object
	 *		is less than, equal to, or greater than the specified object.
	 * @throws ClassCastException if the specified object's type prevents it
	 *         from being compared to this Object.
	 */
	public int compareTo(Object object)  {
	
		// Ordering is by name alone, so two references with the same name but different lifecycles
		// or versions compare as equal; a null name throws NullPointerException.
		return this.toString().compareTo( ((SLAReference) object).getName() );
		
	}
	
}
