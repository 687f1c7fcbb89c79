// Stand-in for the object model's checked OMIllegalStateException: a value read in a state that has no answer.
package com.comnitel.om.exceptions;

public class OMIllegalStateException extends Exception {

    private static final long serialVersionUID = 1L;
}
