// Stand-in for the category server's checked category management exception.
package com.comnitel.service.category;

import com.comnitel.service.OMException;

public class CategoryManagementException extends OMException {

    private static final long serialVersionUID = 1L;

    public CategoryManagementException(String message) {
        super(message);
    }

    public CategoryManagementException(Throwable cause) {
        super(cause);
    }
}
