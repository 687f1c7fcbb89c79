// Stand-in for the server product's session registrar: binds one stand-in session per name in this JVM.
package com.comnitel.service.registrar;

import com.comnitel.service.OMException;
import com.comnitel.slm.party.service.session.PartyManagerLocal;
import com.comnitel.slm.sla.drilldown.historical.service.spi.session.SLAHistoricalDrilldownLocal;
import com.comnitel.slm.sla.slam.service.spi.session.SlaManagementLocal;
import com.ibm.sa.slm.uiservice.service.spi.session.SLAUIServiceLocal;

import java.util.HashMap;
import java.util.Map;

public final class SessionRegistrar {

    private static final SessionRegistrar registrar = new SessionRegistrar();

    private final Map<String, Object> sessions = new HashMap<String, Object>();

    private SessionRegistrar() {
        SlaManagementLocal slaManagement = new SlaManagementLocal();
        sessions.put("Party", new PartyManagerLocal());
        sessions.put("sla.management", slaManagement);
        sessions.put("sla.uiservice", new SLAUIServiceLocal(slaManagement));
        sessions.put("sla.drilldown", new SLAHistoricalDrilldownLocal());
    }

    public static SessionRegistrar getSessionRegistrar() {
        return registrar;
    }

    public Object lookupSession(String name, String context) throws OMException {
        Object session = sessions.get(name);
        if (session == null) {
            throw new OMException("No session is bound under " + name);
        }
        return session;
    }
}
