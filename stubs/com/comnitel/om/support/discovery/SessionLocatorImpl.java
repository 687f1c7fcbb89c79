// Stand-in for the object model's session locator: binds the one KQI model session stand-in of this JVM.
package com.comnitel.om.support.discovery;

import com.comnitel.om.discovery.SessionLocator;
import com.comnitel.om.exceptions.ObjectNotFoundException;
import com.comnitel.sm.kqims.om.kqimodel.sessions.KqiModelMultiManagementSession;

public final class SessionLocatorImpl implements SessionLocator {

    private static final SessionLocatorImpl locator = new SessionLocatorImpl();

    private final KqiModelMultiManagementSession kqiModelSession = new KqiModelMultiManagementSession();

    public static SessionLocator getSessionLocator() {
        return locator;
    }

    @Override
    public Object lookupSession(String service, String role, String context) throws ObjectNotFoundException {
        if (!"KqiModel".equals(service) || !"Management".equals(role)) {
            throw new ObjectNotFoundException("No session " + service + "/" + role);
        }
        return kqiModelSession;
    }
}
