// Stand-in for the SLA server's set of lifecycles that a filter takes, or a wildcard for all.
package com.comnitel.slm.sla.slam.service.spi.transfer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LifecycleScope implements Serializable {

    private static final long serialVersionUID = 1L;

    private final List<Lifecycle> lifecycles = new ArrayList<Lifecycle>();
    private boolean wildcard;

    public void add(Lifecycle lifecycle) {
        lifecycles.add(lifecycle);
    }

    public void makeWildcard() {
        wildcard = true;
    }

    boolean includes(Lifecycle lifecycle) {
        return wildcard || lifecycles.contains(lifecycle);
    }
}
