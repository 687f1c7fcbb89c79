// Stand-in for the category server's category draft, which the stand-in also stores as the category.
package com.comnitel.service.category.transfer;

import com.comnitel.service.category.spi.transfer.Category;
import com.comnitel.service.spi.transfer.EntityKey;
import com.comnitel.service.transfer.GenericEntityValue;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class CategoryDraft extends GenericEntityValue implements Category {

    private static final long serialVersionUID = 1L;

    private String name;
    private EntityKey container;

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public EntityKey getContainer() {
        return container;
    }

    public void setContainer(EntityKey container) {
        this.container = container;
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal(out);
        writeString(out, name);
        writeObject(out, container);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        super.readExternal(in);
        name = readString(in);
        container = (EntityKey) readObject(in);
    }
}
