// Stand-in for the server product's logging manager; hands on to java.util.logging.
package com.comnitel.log.manager;

import com.comnitel.log.spi.CTLogger;

import java.util.logging.Logger;

public final class LoggingManager {

    private LoggingManager() {
    }

    public static CTLogger getLogger(Class<?> owner) {
        return new CTLogger(Logger.getLogger(owner.getName()));
    }
}
