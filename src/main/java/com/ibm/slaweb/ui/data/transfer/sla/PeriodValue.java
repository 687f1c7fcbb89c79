/*
 * Carries a period's start and end times as two longs, copied from a Period or set through the
 * setters, and externalized as start then end.
 */
package com.ibm.slaweb.ui.data.transfer.sla;

import com.comnitel.slm.sla.slam.service.spi.transfer.Period;
import com.comnitel.util.AbstractExternalizable;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Start and end time of a period.
 */
public class PeriodValue extends AbstractExternalizable {

	private static final long serialVersionUID = 1L;

	private long start;
    private long end;

    /**
     * Public no-argument constructor used by externalization.
     */
    public PeriodValue () {
    } // for serialization

    public PeriodValue (final Period srcPeriod) {
    	start = srcPeriod.getStartTime();
    	end = srcPeriod.getEndTime();
    }

    public void setStart ( final long start ) {
        this.start = start;
    }

    public void setEnd ( final long end ) {
        this.end = end;
    }

    @Override
	public void writeExternal(final ObjectOutput out) throws IOException {
       	// readExternal reads the two longs in this order, so swapping them here would exchange
       	// start and end.
       	out.writeLong( start );
       	out.writeLong( end );
    }

    @Override
	public void readExternal(final ObjectInput in) throws IOException,
    		ClassNotFoundException {
       	start = in.readLong();
       	end = in.readLong();
    }

}
