// Stand-in for the SLA server's exception for an SLA that fails validation.
package com.comnitel.slm.sla.common.spi.transfer.validation;

public class ValidationException extends Exception {

    private static final long serialVersionUID = 1L;

    public ValidationException(String message) {
        super(message);
    }
}
