// Stand-in for the object model's session locator.
package com.comnitel.om.discovery;

import com.comnitel.om.exceptions.ObjectNotFoundException;

public interface SessionLocator {

    Object lookupSession(String service, String role, String context) throws ObjectNotFoundException;
}
