/*
 * Holds one conditional level as a mutable bean: an ordinal, display text, colour, description and
 * an implicit flag. Each field keeps its default until its setter runs. Because the class is
 * final, its protected constructor means only code in this package can create instances, as the
 * loader in this package does.
 */
package com.ibm.slaweb.ui.data.util.format;

import java.awt.Color;

/**
 * This class models a Conditional Level
 */
public final class ConditionalLevel {

    /**
     * Integer.MIN_VALUE marks an ordinal that has not been set yet.
     */
    private int ordinal = Integer.MIN_VALUE; //MIN_VALUE =INVALID

    private String conditionalText = null;

    private Color color = null;

    private String description = null;

    private boolean isImplicit = false;

    protected ConditionalLevel() {
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public void setOrdinal(int conditionalLevel) {
        this.ordinal = conditionalLevel;
    }

    public String getConditionalText() {
        return conditionalText;
    }

    public void setConditionalText(String conditionalText) {
        this.conditionalText = conditionalText;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isImplicit() {
        return isImplicit;
    }

    public void setImplicit(boolean isImplicit) {
        this.isImplicit = isImplicit;
    }

}
