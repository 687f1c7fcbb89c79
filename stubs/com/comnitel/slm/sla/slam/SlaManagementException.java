// Stand-in for the SLA server's checked SLA management exception.
package com.comnitel.slm.sla.slam;

public class SlaManagementException extends Exception {

    private static final long serialVersionUID = 1L;

    public SlaManagementException(String message) {
        super(message);
    }

    public SlaManagementException(Throwable cause) {
        super(cause);
    }
}
