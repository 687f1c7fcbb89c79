/*
 * Holds one historical assessment point for a clause: the measured value, its timestamp, the
 * period start and end, warning and violation thresholds, and the clause level before and after.
 * The constructor turns epoch-millisecond times into Date objects and, for unit type 4, multiplies
 * the value and any non-null thresholds by 100. Instances sort by timestamp. writeExternal sends
 * only the value, the three dates and the new level (or -1 when absent), while readExternal always
 * throws, so instances can be written out but not rebuilt by readExternal.
 */
package com.ibm.slaweb.ui.data.service.history;

import com.comnitel.util.AbstractExternalizable;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;

public final class ClauseHistoricalEntityValue
        extends AbstractExternalizable
                implements Comparable{

    private Double value = null;
    private Date time = null;
    private Date startDate = null;
    private Date endDate = null;
    private Double violationThreshold = null;
    private Double warningThreshold = null;
    private Integer oldClauseLevel = null;
    private Integer newClauseLevel = null;
    private int severity = 0;

    public void setValue(Double value)
    {
        this.value= value;
    }
    public void setEndDate(Date endDate)
    {
        this.endDate = endDate;
    }
    public void setNewClauseLevel(Integer newClauseLevel)
    {
        this.newClauseLevel = newClauseLevel;
    }
    public void setOldClauseLevel(Integer oldClauseLevel)
    {
        this.oldClauseLevel = oldClauseLevel;
    }
    public void setStartDate(Date startDate){
        this.startDate = startDate;
    }
    public void setTime(Date time)
    {
        this.time = time;
    }
    public void setViolationThreshold(Double violationThreshold)
    {
        this.violationThreshold = violationThreshold;
    }
    public void setWarningThreshold(Double warningThreshold)
    {
        this.warningThreshold = warningThreshold;
    }


    /**
     * Earlier time sorts first. Only the same instance compares as 0, and two distinct objects
     * with equal times each report 1 against the other. A null time or a non-matching argument
     * type throws.
     */
    public int compareTo(Object o) 
    {
        ClauseHistoricalEntityValue h = (ClauseHistoricalEntityValue) o;
        if (this == h) return 0;

        if (time.getTime() < h.time.getTime()) return -1;
        else return 1;
    }

 
    /**
     * Times are epoch milliseconds. With unitType 4, a value of 0.95 becomes 95.0 and a violation
     * threshold of 0.9 becomes 90.0. With any other unit type, value and thresholds are stored as
     * given.
     */
    public ClauseHistoricalEntityValue(
                            long time,
                            long startTime,
                            long endTime,
                            double value,
                            int unitType,
                            int timezone,
                            Double violationThreshold,
                            Double warningThreshold,
                            Integer oldClauseLevel,
                            Integer newClauseLevel
                        
                        ) {

        this.time = new Date(time);
        this.value = new Double(value);
        this.startDate = new Date(startTime);
        this.endDate = new Date(endTime);
        this.violationThreshold = violationThreshold;
        this.warningThreshold = warningThreshold;
        this.oldClauseLevel = oldClauseLevel;
        this.newClauseLevel = newClauseLevel;




        // unit type 4: ratio values are scaled to percent
        if (unitType == 4) {
           this.value = new Double(value * 100);
           // Missing thresholds stay null, so only the ones present are scaled.
           if(this.violationThreshold != null)
           {
             this.violationThreshold = new Double(violationThreshold * 100);
           }
           if(this.warningThreshold != null)
           {
             this.warningThreshold = new Double(warningThreshold * 100);
           }

        }

    }


    public void setSeverity(int i) {

    }

    public Date getStartDate()
    {
        return startDate;
    }

    public Date getEndDate()
    {
        return endDate;
    }

 
    public int getSeverity() {
        return severity;
    }
    public Date getTime() {
        return time;
    }

    public Double getValue() {
        return value;
    }

    public Integer getOldClauseLevel() {
        return oldClauseLevel;
    }

    public Integer getNewClauseLevel() {
        return newClauseLevel;
    }

    public String toStringDebug() {
        return toString();
    }

    /**
     * Prints the timestamp and value separated by a space, followed by two trailing spaces.
     */
    public String toString() {

        StringBuffer buf = new StringBuffer();
        buf.append(time);
        buf.append(' ');
        buf.append(value);
        buf.append(' ');
        buf.append(' ');
        return buf.toString();
    }


    public Double getViolationThreshold() {
        return violationThreshold;
    }

    public Double getWarningThreshold() {
        return warningThreshold;
    }

 

    /**
     * The write order is fixed: value as a primitive double, then start, end and time as objects,
     * then the new level as an int. A reader must consume the fields in the same order. A null
     * value throws NullPointerException here.
     */
    public void writeExternal(ObjectOutput out)
                       throws IOException {
        out.writeDouble(value.doubleValue());
        out.writeObject(startDate);
        out.writeObject(endDate);
        out.writeObject(time);

        
        if(newClauseLevel != null)
        {
           out.writeInt(newClauseLevel.intValue());
        }
        else
        {
            // -1 marks an absent new clause level. The old level and both thresholds are not
            // written.
            out.writeInt(-1);
        }


    }


   public void readExternal(ObjectInput in) throws IOException, java.lang.ClassNotFoundException
    {
       // Always throws, whatever the stream contains.
       throw new IllegalArgumentException("not supported");


    }

}
