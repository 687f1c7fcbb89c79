// Stand-in for the category server's category: a named node under a container category.
package com.comnitel.service.category.spi.transfer;

import com.comnitel.service.spi.transfer.EntityKey;
import com.comnitel.service.spi.transfer.EntityValue;

public interface Category extends EntityValue {

    EntityKey getEntityKey();

    String getName();

    /** The key of the containing category; null for a root category. */
    EntityKey getContainer();
}
