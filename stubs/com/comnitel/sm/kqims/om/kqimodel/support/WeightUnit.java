// Stand-in for the KQI server's weight units of a KQI model.
package com.comnitel.sm.kqims.om.kqimodel.support;

public final class WeightUnit {

    private static final WeightUnit instance = new WeightUnit();

    private static final String[] NAMES = { "absolute", "percent" };

    public static WeightUnit getInstance() {
        return instance;
    }

    public String getUnitName(Integer unit) {
        return NAMES[unit];
    }
}
