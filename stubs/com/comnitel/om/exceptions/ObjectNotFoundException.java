// Stand-in for the object model's checked ObjectNotFoundException.
package com.comnitel.om.exceptions;

public class ObjectNotFoundException extends Exception {

    private static final long serialVersionUID = 1L;

    public ObjectNotFoundException(String message) {
        super(message);
    }
}
