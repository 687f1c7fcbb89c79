// Stand-in for the party server's party: a uniquely named customer or supplier in a category.
package com.comnitel.slm.party.service.spi.transfer;

import com.comnitel.service.spi.transfer.EntityKey;
import com.comnitel.service.spi.transfer.EntityValue;

public interface Party extends EntityValue {

    EntityKey getEntityKey();

    String getName();

    String getProfile();

    EntityKey getCategory();
}
