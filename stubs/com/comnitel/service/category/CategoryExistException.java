// Stand-in for the category server's CategoryExistException: a category of that name is already in the container.
package com.comnitel.service.category;

public class CategoryExistException extends CategoryManagementException {

    private static final long serialVersionUID = 1L;

    public CategoryExistException(String message) {
        super(message);
    }
}
