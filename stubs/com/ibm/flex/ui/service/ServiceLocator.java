// Stand-in for the remoting framework's service locator base.
package com.ibm.flex.ui.service;

import com.comnitel.service.registrar.SessionRegistrar;

public class ServiceLocator {

    protected final SessionRegistrar registrar = SessionRegistrar.getSessionRegistrar();
}
