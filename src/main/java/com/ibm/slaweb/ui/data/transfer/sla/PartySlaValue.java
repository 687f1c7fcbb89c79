/*
 * Carries an SLA's name, service, customer, supplier and lifecycle ordinal for display. The Sla
 * constructor copies them, and the two Externalizable methods move them as four UTF strings and an
 * int in the same order.
 */
package com.ibm.slaweb.ui.data.transfer.sla;

import com.comnitel.slm.sla.slam.service.spi.transfer.Sla;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * SLA parties, service and lifecycle, formatted for display.
 */
public class PartySlaValue implements Externalizable
{
	private static final long serialVersionUID = 13456653222355L;

	private String name;
    private String serviceName;
    private String customer;
    private String supplier;
    private int slaLifecycleOrdinal;

    /**
     * Externalization needs this public no-argument constructor to create the object before
     * readExternal runs.
     */
    public PartySlaValue()
    {
    } // for serialization

    public PartySlaValue(final Sla sla)
    {
        name = sla.getName();
        serviceName = sla.getServiceName();
        customer = sla.getCustomer();
        supplier = sla.getSupplier();
        // Only the lifecycle's ordinal is kept, not the lifecycle object.
        slaLifecycleOrdinal = sla.getLifecycle().getOrdinal();
    }

    public String getName()
    {
        return name;
    }

    public String getServiceName()
    {
        return serviceName;
    }

    public String getCustomer()
    {
        return customer;
    }

    public String getSupplier()
    {
        return supplier;
    }

    public int getSlaLifecycleOrdinal()
    {
        return slaLifecycleOrdinal;
    }

    @Override
	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException
    {
        name = in.readUTF();
        serviceName = in.readUTF();
        customer = in.readUTF();
        supplier = in.readUTF();
        slaLifecycleOrdinal = in.readInt();
    }

    @Override
	public void writeExternal(final ObjectOutput out) throws IOException
    {
        // writeUTF rejects null, so all four strings must be set before writing. Each is also
        // limited to 65535 bytes once encoded.
        out.writeUTF(name);
        out.writeUTF(serviceName);
        out.writeUTF(customer);
        out.writeUTF(supplier);
        out.writeInt(slaLifecycleOrdinal);
    }
}
