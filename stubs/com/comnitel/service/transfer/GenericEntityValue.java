// Stand-in for the framework's entity value base: the entity key and last update version number.
package com.comnitel.service.transfer;

import com.comnitel.service.spi.transfer.EntityKey;
import com.comnitel.service.spi.transfer.EntityValue;
import com.comnitel.util.AbstractExternalizable;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class GenericEntityValue extends AbstractExternalizable implements EntityValue {

    private static final long serialVersionUID = 1L;

    private EntityKey entityKey;
    private long lastUpdateVersionNumber;

    public EntityKey getEntityKey() {
        return entityKey;
    }

    public void setEntityKey(EntityKey entityKey) {
        this.entityKey = entityKey;
    }

    public long getLastUpdateVersionNumber() {
        return lastUpdateVersionNumber;
    }

    public void setLastUpdateVersionNumber(long lastUpdateVersionNumber) {
        this.lastUpdateVersionNumber = lastUpdateVersionNumber;
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        writeObject(out, entityKey);
        out.writeLong(lastUpdateVersionNumber);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        entityKey = (EntityKey) readObject(in);
        lastUpdateVersionNumber = in.readLong();
    }
}
