// Stand-in for the remoting framework's adapter that carries a value through its externalized form.
package com.ibm.flex.util.io;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class ExternalizationAdapter implements Externalizable {

    private static final long serialVersionUID = 1L;

    private Object object;

    public ExternalizationAdapter(Object object) {
        this.object = object;
    }

    /** Makes an empty instance of the class for readExternal to fill. */
    @SuppressWarnings("deprecation")
    public ExternalizationAdapter(Class<?> type) throws InstantiationException, IllegalAccessException {
        this.object = type.newInstance();
    }

    public Object getObject() {
        return object;
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        ((Externalizable) object).writeExternal(out);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        ((Externalizable) object).readExternal(in);
    }
}
