// Stand-in for the SLA UI's cache that resolves aggregation-type and temporal-window handles.
package com.comnitel.slm.sla.common.ui.util;

import com.comnitel.slm.sla.common.spi.util.kqiaggregation.AggregationFunction;
import com.comnitel.slm.sla.common.spi.util.kqiaggregation.WindowType;
import com.comnitel.util.Enum;

public final class HandleCache {

    private static final HandleCache instance = new HandleCache();

    private final AggregationFunction[] functions =
            { AggregationFunction.AVERAGE, AggregationFunction.MINIMUM, AggregationFunction.MAXIMUM };
    private final WindowType[] windows = { WindowType.HOUR, WindowType.DAY, WindowType.WEEK };

    public static HandleCache getInstance() {
        return instance;
    }

    public Object resolveAggregationFunctionHandle(int handle) {
        return Enum.find(functions, handle);
    }

    public Object resolveWindowTypeHandle(int handle) {
        return Enum.find(windows, handle);
    }
}
