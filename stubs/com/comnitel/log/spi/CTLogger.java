// Stand-in for the server product's logger; hands on to java.util.logging.
package com.comnitel.log.spi;

import java.util.logging.Level;
import java.util.logging.Logger;

public class CTLogger {

    private final Logger logger;

    public CTLogger(Logger logger) {
        this.logger = logger;
    }

    public boolean isDebug1On() {
        return logger.isLoggable(Level.FINE);
    }

    public boolean isDebug4On() {
        return logger.isLoggable(Level.FINEST);
    }

    public void debug1(String message) {
        logger.fine(message);
    }

    public void debug4(String message) {
        logger.finest(message);
    }

    public void error(Throwable error) {
        logger.log(Level.SEVERE, error.toString(), error);
    }
}
