// Stand-in for the KQI server's unit types of a KQI model.
package com.comnitel.sm.kqims.om.kqimodel.support;

import com.comnitel.util.Enum;

public final class KqiUnitTypes extends Enum {

    private static final long serialVersionUID = 1L;

    public static final KqiUnitTypes INDEX = new KqiUnitTypes(1, "index");
    public static final KqiUnitTypes SECONDS = new KqiUnitTypes(2, "s");
    public static final KqiUnitTypes BYTES = new KqiUnitTypes(3, "bytes");
    public static final KqiUnitTypes PERCENT = new KqiUnitTypes(4, "%");

    private static final KqiUnitTypes[] TYPES = { INDEX, SECONDS, BYTES, PERCENT };

    private KqiUnitTypes(int unit, String name) {
        super(unit, name);
    }

    public static KqiUnitTypes getUnitType(int unit) {
        return find(TYPES, unit);
    }

    public String getUnitName(int unit) {
        return getUnitType(unit).toString();
    }

    public Integer toInteger() {
        return Integer.valueOf(getOrdinal());
    }
}
