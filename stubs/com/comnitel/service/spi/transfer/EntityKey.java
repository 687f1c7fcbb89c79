// Stand-in for the service layer's entity key.
package com.comnitel.service.spi.transfer;

import java.io.Serializable;

public final class EntityKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long id;

    public EntityKey(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EntityKey && ((EntityKey) other).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public String toString() {
        return "EntityKey(" + id + ")";
    }
}
