// Stand-in for the category server's CategoryDeleteException: the category still holds categories or parties.
package com.comnitel.service.category;

public class CategoryDeleteException extends CategoryManagementException {

    private static final long serialVersionUID = 1L;

    public CategoryDeleteException(String message) {
        super(message);
    }
}
