// Stand-in for the server product's enumerated constant: an ordinal and a description, equal by ordinal.
package com.comnitel.util;

import java.io.Serializable;

public class Enum implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int ordinal;
    private final String description;

    public Enum(int ordinal, String description) {
        this.ordinal = ordinal;
        this.description = description;
    }

    public int getOrdinal() {
        return ordinal;
    }

    /** The constant among the given ones that has this ordinal. */
    public static <T extends Enum> T find(T[] constants, int ordinal) {
        for (T constant : constants) {
            if (constant.getOrdinal() == ordinal) {
                return constant;
            }
        }
        throw new IllegalArgumentException("No constant with ordinal " + ordinal);
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((Enum) other).ordinal == ordinal;
    }

    @Override
    public int hashCode() {
        return ordinal;
    }

    @Override
    public String toString() {
        return description;
    }
}
