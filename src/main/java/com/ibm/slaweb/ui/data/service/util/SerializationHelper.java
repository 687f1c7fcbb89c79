/*
 * Converts a Serializable object to Java serialization bytes and reads such bytes back into an
 * object, limiting the classes that may be read back to a fixed package list. Both directions work
 * in memory on byte arrays. Both turn IOException, and ClassNotFoundException when reading, into a
 * plain Exception carrying only the original's toString text. Both close the stream in finally and
 * ignore any failure to close.
 */
package com.ibm.slaweb.ui.data.service.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Helper class to convert data to byte and from bytes.
 *
 */
public class SerializationHelper
{
    private SerializationHelper() {} // utility class

    /** The classes that bytes are read back into: Java's values and collections and the transfer types. */
    private static final ObjectInputFilter TRANSFER_CLASSES =
        ObjectInputFilter.Config.createFilter("java.lang.*;java.util.*;com.ibm.slaweb.**;com.comnitel.**;!*");

    /** Convert bytes to object.
     */
    public static Object deserialize(final byte[] objectData) throws Exception
    {
        final ByteArrayInputStream byteInputStream = new ByteArrayInputStream(objectData);

        ObjectInputStream objectInputStream = null;
        try
        {
            objectInputStream = new ObjectInputStream(byteInputStream);
            // The filter must be installed before readObject, because once reading has started the
            // stream refuses a new filter. A class outside the listed packages fails with
            // InvalidClassException, which reaches the IOException handler below.
            objectInputStream.setObjectInputFilter(TRANSFER_CLASSES);
            return objectInputStream.readObject();
        }
        catch (final ClassNotFoundException e)
        {
            throw new Exception(e.toString());
        }
        catch (final IOException e)
        {
            throw new Exception(e.toString());
        }
        finally
        {
            if (objectInputStream != null)
            {
                try
                {
                    objectInputStream.close();
                }
                catch (final IOException e)
                {
                }
            }
        }
    }

    /** Convert object to byte array.
     */
    public static byte[] serialize(final Serializable obj) throws Exception
    {
        final ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();

        ObjectOutputStream objectOutputStream = null;
        try
        {
            objectOutputStream = new ObjectOutputStream(byteOutputStream);
            // A null obj is written as a null reference, so its bytes read back as null.
            objectOutputStream.writeObject(obj);
            objectOutputStream.flush();
        }
        catch (final IOException e)
        {
            throw new Exception(e.toString());
        }
        finally
        {
            if (objectOutputStream != null)
            {
                try
                {
                    objectOutputStream.close();
                }
                catch (final IOException e)
                {
                }
            }
        }
        // Taken after the close in finally, which flushes the stream, so the array holds the
        // complete header and object.
        return byteOutputStream.toByteArray();
    }
}
