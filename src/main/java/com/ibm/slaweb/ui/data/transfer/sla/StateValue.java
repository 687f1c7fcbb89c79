/*
 * Carries one State's state code and timestamp, plus the measured KQI figures when the State has a
 * KQI, in externalizable form. hasKQIValue records whether a KQI was present and gates the
 * optional block in both writeExternal and readExternal, so the two must keep the same order:
 * accuracy, value, weight, start time, end time.
 */
package com.ibm.slaweb.ui.data.transfer.sla;

import com.comnitel.slm.sla.common.spi.transfer.State;
import com.comnitel.sm.kqims.om.kqi.KQIValue;
import com.comnitel.util.AbstractExternalizable;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;

public class StateValue extends AbstractExternalizable
{    
    private static final long serialVersionUID = 1L;
    private int state;    
    
    private Float accuracy;
    private Date endTime;
    private Date startTime;    
    private Number value;
    private Double weight;
    private String snapshotKey;
    private long time;
    /**
     * Set only by the constructor and readExternal; the setters leave it as it is, so KQI values
     * set on an instance built without a KQI are not written out.
     */
    private boolean hasKQIValue;
    
    public StateValue() {
    } // for serialization

    public StateValue(State state) {
        this.state = state.getState();
        this.time = state.getTime();
        KQIValue content = state.getKqi();
        hasKQIValue = (content != null);
        if(hasKQIValue) {
        		this.accuracy = content.getAccuracy();
        		this.value = content.getValue();
        		this.startTime = content.getStartTime();
        		this.endTime = content.getEndTime();
	        if(content.getWeight() != null)
	        		this.weight = content.getWeight();
	        // snapshotKey is kept in memory, but writeExternal does not write it, so it is null
	        // after a stream round trip.
	        this.snapshotKey = content.getSnapshotKey();
        }
    }
    
    public Float getAccuracy() {
		return accuracy;
	}

	public void setAccuracy(Float accuracy) {
		this.accuracy = accuracy;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public Number getValue() {
		return value;
	}

	public void setValue(Number value) {
		this.value = value;
	}

	public Double getWeight() {
		return weight;
	}

	public void setWeight(Double weight) {
		this.weight = weight;
	}

	public String getSnapshotKey() {
		return snapshotKey;
	}

	public void setSnapshotKey(String snapshotKey) {
		this.snapshotKey = snapshotKey;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void writeExternal(ObjectOutput out) throws IOException
    {          
		out.writeInt(this.state);
		out.writeLong(this.time);
		// The flag goes out before the optional fields so readExternal knows whether to read them;
		// when it is false nothing more is written.
		out.writeBoolean(hasKQIValue);
		if(hasKQIValue) {
			writeObject(out, accuracy);
			writeObject(out, value);
			writeObject(out, weight);
			writeObject(out, startTime);
			writeObject(out, endTime);
		}
    }
    
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {        
        this.state = in.readInt();
        this.time = in.readLong();
        hasKQIValue = in.readBoolean();
        // When the flag is false the KQI fields keep their null defaults from the no-arg
        // constructor.
        if(hasKQIValue) {
        	this.accuracy = (Float) readObject(in);
        	this.value = (Number) readObject(in);
        	this.weight = (Double) readObject(in);
        	this.startTime = (Date) readObject(in);
        	this.endTime = (Date) readObject(in);
        }
    }
    
    
}
