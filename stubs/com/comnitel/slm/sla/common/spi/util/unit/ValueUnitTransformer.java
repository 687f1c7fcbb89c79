// Stand-in for the SLA server's transformer of a threshold to the text the UI shows.
package com.comnitel.slm.sla.common.spi.util.unit;

import com.comnitel.sm.kqims.om.kqimodel.support.KqiUnitTypes;

import java.math.BigDecimal;

public final class ValueUnitTransformer {

    private ValueUnitTransformer() {
    }

    /** Percent values are kept as ratios and shown scaled by 100. */
    public static String transferToUIText(double value, KqiUnitTypes unit) {
        BigDecimal shown = BigDecimal.valueOf(value);
        if (KqiUnitTypes.PERCENT.equals(unit)) {
            shown = shown.movePointRight(2);
        }
        return shown.stripTrailingZeros().toPlainString();
    }
}
