// Stand-in for the party server's draft of a party to create.
package com.comnitel.slm.party.service.transfer;

import com.comnitel.service.spi.transfer.EntityKey;
import com.comnitel.service.transfer.GenericEntityValue;

public class PartyDraft extends GenericEntityValue {

    private static final long serialVersionUID = 1L;

    private String name;
    private String profile;
    private EntityKey category;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public EntityKey getCategory() {
        return category;
    }

    public void setCategory(EntityKey category) {
        this.category = category;
    }
}
