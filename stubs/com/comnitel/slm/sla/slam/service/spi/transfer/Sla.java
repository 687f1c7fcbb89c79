// Stand-in for the SLA server's service level agreement.
package com.comnitel.slm.sla.slam.service.spi.transfer;

import com.comnitel.service.schedule.service.spi.transfer.ScheduleList;
import com.comnitel.service.spi.transfer.EntityKey;
import com.comnitel.service.spi.transfer.EntityValue;
import com.comnitel.slm.sla.slam.service.spi.transfer.action.ActionList;

import java.util.ArrayList;
import java.util.List;

public class Sla implements EntityValue, Cloneable {

    private static final long serialVersionUID = 1L;

    private EntityKey entityKey;
    private long lastUpdateVersionNumber;
    private long id;
    private EntityKey container;
    private String name;
    private String description;
    private String customer;
    private String supplier;
    private String serviceName;
    private Lifecycle lifecycle;
    private int versionCounter;
    private long versionId;
    private String creator;
    private Long createTime;
    private String modifier;
    private Long modifyTime;
    private String modifyReason;
    private Period trialPeriod;
    private Period contractualPeriod;
    private ActionList actionList;
    private ScheduleList scheduleList;
    private final List<SlaClause> clauses = new ArrayList<SlaClause>();
    private final List<Object> thresholdVariables = new ArrayList<Object>();

    public EntityKey getEntityKey() {
        return entityKey;
    }

    public void setEntityKey(EntityKey entityKey) {
        this.entityKey = entityKey;
    }

    public long getLastUpdateVersionNumber() {
        return lastUpdateVersionNumber;
    }

    public long getId() {
        return id;
    }

    public EntityKey getContainer() {
        return container;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public int getVersionCounter() {
        return versionCounter;
    }

    public void setVersionCounter(int versionCounter) {
        this.versionCounter = versionCounter;
    }

    public long getVersionId() {
        return versionId;
    }

    public String getCreator() {
        return creator;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getModifier() {
        return modifier;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getModifyReason() {
        return modifyReason;
    }

    public Period getTrialPeriod() {
        return trialPeriod;
    }

    public Period getContractualPeriod() {
        return contractualPeriod;
    }

    public ActionList getActionList() {
        return actionList;
    }

    public ScheduleList getScheduleList() {
        return scheduleList;
    }

    /** The clauses; callers add to this list. */
    public List<SlaClause> getClauses() {
        return clauses;
    }

    public List<Object> getThresholdVariables() {
        return thresholdVariables;
    }

    /** A copy that shares the clauses and threshold variables of this SLA. */
    @Override
    public Sla clone() {
        try {
            return (Sla) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
