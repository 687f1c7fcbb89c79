// Stand-in for the SLA server's comparison operators.
package com.comnitel.slm.sla.common.spi.transfer;

import com.comnitel.util.Enum;

public final class Operator extends Enum {

    private static final long serialVersionUID = 1L;

    public static final Operator LT = new Operator(1, "<");
    public static final Operator GT = new Operator(2, ">");
    public static final Operator EQ = new Operator(3, "=");
    public static final Operator GE = new Operator(4, ">=");
    public static final Operator LE = new Operator(5, "<=");
    public static final Operator NEQ = new Operator(6, "!=");

    private Operator(int ordinal, String description) {
        super(ordinal, description);
    }
}
