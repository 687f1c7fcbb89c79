// Stand-in for the party server's checked party management exception.
package com.comnitel.slm.party.util;

import com.comnitel.service.OMException;

public class PartyManagementException extends OMException {

    private static final long serialVersionUID = 1L;

    public PartyManagementException(String message) {
        super(message);
    }

    public PartyManagementException(Throwable cause) {
        super(cause);
    }
}
