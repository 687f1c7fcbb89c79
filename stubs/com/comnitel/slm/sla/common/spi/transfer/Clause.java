// Stand-in for the SLA server's clause: a KQI model, its clause elements and its rules.
package com.comnitel.slm.sla.common.spi.transfer;

import com.comnitel.sm.kqims.om.kqimodel.support.KqiUnitTypes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Clause implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String name;
    private String description;
    private String kqiModelName;
    private KqiUnitTypes kqiModelUnit;
    private String resourceType;
    private final List<ClauseElement> elements = new ArrayList<ClauseElement>();
    private final List<Rule> rules = new ArrayList<Rule>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getKqiModelName() {
        return kqiModelName;
    }

    public void setKqiModelName(String kqiModelName) {
        this.kqiModelName = kqiModelName;
    }

    public KqiUnitTypes getKqiModelUnit() {
        return kqiModelUnit;
    }

    public void setKqiModelUnit(KqiUnitTypes kqiModelUnit) {
        this.kqiModelUnit = kqiModelUnit;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    /** The clause elements; callers add to this list. */
    public List<ClauseElement> getElements() {
        return elements;
    }

    /** The rules; callers add to this list. */
    public List<Rule> getRules() {
        return rules;
    }
}
