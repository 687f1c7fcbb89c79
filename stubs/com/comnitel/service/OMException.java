// Stand-in for the server product's checked service exception.
package com.comnitel.service;

public class OMException extends Exception {

    private static final long serialVersionUID = 1L;

    public OMException(String message) {
        super(message);
    }

    public OMException(Throwable cause) {
        super(cause);
    }
}
