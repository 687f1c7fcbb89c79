package com.ibm.slaweb.example;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The remoting host's reply: a value that a service bean returned, written out on an object
 * stream through its writeExternal, keeping each object that went into the stream.
 */
public final class HostReply extends ObjectOutputStream {

    private final List<Object> written = new ArrayList<Object>();

    private HostReply() throws IOException {
        super(new ByteArrayOutputStream());
        // Without this the stream never calls replaceObject, and the reply records nothing.
        enableReplaceObject(true);
    }

    public static HostReply of(Object value) throws IOException {
        HostReply reply = new HostReply();
        reply.writeObject(value);
        reply.close();
        return reply;
    }

    @Override
    protected Object replaceObject(Object object) {
        // Called only on an object's first write; nulls, repeat references and values written by
        // writeInt and the like never arrive here. Returning the object unchanged leaves the bytes
        // as they would be.
        written.add(object);
        return object;
    }

    /** The objects of that type that the reply carries, in the order they were written. */
    public <T> List<T> written(Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Object object : written) {
            if (type.isInstance(object)) {
                found.add(type.cast(object));
            }
        }
        return found;
    }
}
