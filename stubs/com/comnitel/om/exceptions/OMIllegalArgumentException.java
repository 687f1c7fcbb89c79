// Stand-in for the object model's checked OMIllegalArgumentException.
package com.comnitel.om.exceptions;

public class OMIllegalArgumentException extends Exception {

    private static final long serialVersionUID = 1L;

    public OMIllegalArgumentException(String message) {
        super(message);
    }
}
