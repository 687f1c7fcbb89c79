/*
 * Holds a flattened, externalizable snapshot of an Sla for the web UI, filled once in the
 * constructor from the Sla and an SlaView. The view decides which optional parts are taken:
 * schedule data (action and schedule lists) and definition data (clauses wrapped as
 * SLAClauseValue, and threshold variables); parts it excludes stay null. writeExternal and
 * readExternal stream the fields in one fixed order after the superclass's own data, so a new
 * field must go into both at the same position. Instances print and sort by name only.
 */
package com.ibm.slaweb.ui.data.transfer.sla;

import com.comnitel.service.schedule.service.spi.transfer.ScheduleList;
import com.comnitel.service.spi.transfer.EntityKey;
import com.comnitel.service.transfer.GenericEntityValue;
import com.comnitel.slm.sla.common.spi.transfer.SlaView;
import com.comnitel.slm.sla.slam.service.spi.transfer.Sla;
import com.comnitel.slm.sla.slam.service.spi.transfer.SlaClause;
import com.comnitel.slm.sla.slam.service.spi.transfer.action.ActionList;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * A simplified representation of an SLAM Sla instance.
 *
 * @see com.ibm.slaweb.ui.data.transfer.sla.SLAValueObjectFactory
 */
public class SLAValue extends GenericEntityValue implements Comparable
{    
    private static final long serialVersionUID = 123456723231334423L;

    private long id;
    private EntityKey containerKey;
    private String name;
    private String description;
    private String customer;
    private String supplier;
    private int lifecycleOrdinal;
    
    private List clauses;
    private int versionCounter;
    private long versionId;
    private String serviceName;
    
    private String creator;
    private Long creationTime;
    private String modifier;
    private Long modifyTime;
    private String modifyReason;
    private ActionList actionList;
    private ScheduleList scheduleList;
    private List thresholdVariables;
    private PeriodValue trialPeriod;
    private PeriodValue contractualPeriod;
    
    /**
     * Needed for Externalizable; readExternal then sets every field of this class.
     */
    public SLAValue()
    {
    } // for serialization

    public SLAValue(Sla sourceSLA, SlaView view)
    {
        // The entity key and last-update version are held by the GenericEntityValue superclass,
        // not in fields here.
        this.setEntityKey(sourceSLA.getEntityKey());
        this.setLastUpdateVersionNumber(sourceSLA.getLastUpdateVersionNumber());
        
        this.id = sourceSLA.getId();
        this.containerKey = sourceSLA.getContainer();
        this.name = sourceSLA.getName();
        this.description = sourceSLA.getDescription();
        this.customer = sourceSLA.getCustomer();
        this.supplier = sourceSLA.getSupplier();
        // Only the lifecycle ordinal is kept; SLAValueObjectFactory turns it back into a Lifecycle
        // with Lifecycle.getEnumeration when it compares SLAs.
        this.lifecycleOrdinal = sourceSLA.getLifecycle().getOrdinal();
        this.versionCounter = sourceSLA.getVersionCounter();
        this.versionId = sourceSLA.getVersionId();
        this.serviceName = sourceSLA.getServiceName();
        this.creator = sourceSLA.getCreator();
        this.creationTime = sourceSLA.getCreateTime();
        this.modifier = sourceSLA.getModifier();
        this.modifyTime = sourceSLA.getModifyTime();
        this.modifyReason = sourceSLA.getModifyReason();
        // Each period is wrapped only when the Sla has one, so a missing period stays null here.
        if (sourceSLA.getTrialPeriod() != null)
        {
        	this.trialPeriod = new PeriodValue(sourceSLA.getTrialPeriod());
        }
        if (sourceSLA.getContractualPeriod() != null)
        {
        	this.contractualPeriod = new PeriodValue(sourceSLA.getContractualPeriod());
        }

        // Without schedule content in the view, actionList and scheduleList stay null.
        if (view.containsSchedule())
        {
            this.actionList = sourceSLA.getActionList();
            this.scheduleList = sourceSLA.getScheduleList();
        }
        
        if (view.containsDefinition())
        {
            // Clauses are rebuilt as SLAClauseValue wrappers and null entries are dropped, e.g.
            // source clauses [a, null, b] give a list of two.
            this.clauses = new ArrayList();
            Iterator it = sourceSLA.getClauses().iterator();
            while (it.hasNext())
            {
                SlaClause sc = (SlaClause) it.next();
                if (sc != null)
                    this.clauses.add(new SLAClauseValue(sc));
            }
            
            // Arrays.asList gives a fixed-size list over the array from toArray, so add or remove
            // on it throws UnsupportedOperationException.
            thresholdVariables = Arrays.asList(sourceSLA.getThresholdVariables().toArray());
        }
    }
    
    public int getVersionCounter()
    {
    	return this.versionCounter;
    }
    
    public int getLifecycleOrdinal()
    {
    	return lifecycleOrdinal;
    }
    
    public String getName()
    {
        return this.name;
    }
    
    public void writeExternal(ObjectOutput out) throws IOException
    {          
		super.writeExternal( out );
		
		// The id travels as decimal text through writeUTF rather than writeLong, and readExternal
		// parses it back with Long.parseLong, e.g. 42 is written as "42"; versionId below follows
		// the same rule.
		out.writeUTF(new Long(this.id).toString());

		writeString( out, this.name );
		writeString( out, this.description );
		writeObject(out, this.containerKey );
		
		out.writeInt(this.lifecycleOrdinal);
		out.writeInt(this.versionCounter);
		out.writeUTF(new Long(this.versionId).toString());
		writeString( out, this.customer );
		writeString( out, this.supplier );
		writeString( out, this.serviceName );
		writeObject(out, this.trialPeriod );
		writeObject(out, this.contractualPeriod );
		
		writeObject(out, this.clauses );
		
		writeString(out, this.creator);
		out.writeLong(this.creationTime);
		writeString(out, this.modifier);
		out.writeLong(this.modifyTime);
		writeString(out, this.modifyReason);
		
		writeObject(out, this.actionList);
		writeObject(out, this.scheduleList);

		// The threshold list is written as a count followed by each element; a view built without
		// the definition has no list and writes a count of 0.
		int thresholdCount = (thresholdVariables == null) ? 0 : thresholdVariables.size();
		out.writeInt(thresholdCount);
		for (int i = 0; i < thresholdCount; i++)
		{
			writeObject(out, this.thresholdVariables.get(i));
		}
    }
    
    /**
     * Reads the fields in the order writeExternal writes them.
     */
    public void readExternal(ObjectInput in) throws java.io.IOException, java.lang.ClassNotFoundException
    {
        super.readExternal( in );
        // Reads must follow writeExternal's order exactly; one read out of place misaligns every
        // field after it.
        this.id = Long.parseLong(in.readUTF());
        this.name = readString( in );
        this.description = readString( in );
        this.containerKey = (EntityKey) readObject( in );
        this.lifecycleOrdinal = in.readInt();
        this.versionCounter = in.readInt();
        this.versionId = Long.parseLong(in.readUTF());
        this.customer = readString( in );
        this.supplier = readString( in );
        this.serviceName = readString( in );
        this.trialPeriod = (PeriodValue) readObject( in );
        this.contractualPeriod = (PeriodValue) readObject( in );
        this.clauses = (List) readObject( in );
        this.creator = readString( in );
        this.creationTime = in.readLong();
        this.modifier = readString( in );
        this.modifyTime = in.readLong();
        this.modifyReason = readString( in );
        this.actionList = (ActionList) readObject( in );
        this.scheduleList = (ScheduleList) readObject( in );
        // A count of 0 yields an empty list, not null, so an SLAValue built without its definition
        // comes back from the stream with an empty threshold list.
        final int thresholdCount = in.readInt();
        this.thresholdVariables = new ArrayList();
        for (int i = 0; i < thresholdCount; i++)
        {
            this.thresholdVariables.add(readObject( in ));
        }
    }
    
    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return this.name;
    }
        
    /**
     * Compares this object with the specified object for order.
     *
     * @param   object the Object to be compared.
     * @return  a negative integer, zero, or a positive integer as this object
     *      is less than, equal to, or greater than the specified object.
     * @throws ClassCastException if the specified object's type prevents it
     *         from being compared to this Object.
     */
    public int compareTo(Object object) 
    {
        // Orders by name alone with String.compareTo, which is case-sensitive, so "Zeta" sorts
        // before "alpha".
        return this.toString().compareTo(((SLAValue)object).getName());
    }
}
