// Stand-in for the remoting framework's adapter that carries a category through its externalized form.
package com.ibm.flex.util.io;

import com.comnitel.service.category.spi.transfer.Category;

public class CategoryExternalizationAdapter extends ExternalizationAdapter {

    private static final long serialVersionUID = 1L;

    public CategoryExternalizationAdapter(Category category) {
        super(category);
    }
}
