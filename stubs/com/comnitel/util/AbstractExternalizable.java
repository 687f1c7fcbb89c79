// Stand-in for the framework's Externalizable base with its string and object helpers.
package com.comnitel.util;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public abstract class AbstractExternalizable implements Externalizable {

    private static final long serialVersionUID = 1L;

    protected void writeString(ObjectOutput out, String value) throws IOException {
        out.writeObject(value);
    }

    protected String readString(ObjectInput in) throws IOException, ClassNotFoundException {
        return (String) in.readObject();
    }

    protected void writeObject(ObjectOutput out, Object value) throws IOException {
        out.writeObject(value);
    }

    protected Object readObject(ObjectInput in) throws IOException, ClassNotFoundException {
        return in.readObject();
    }
}
