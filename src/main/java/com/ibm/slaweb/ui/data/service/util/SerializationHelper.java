package com.ibm.slaweb.ui.data.service.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Helper class to convert data to byte and from bytes.
 *
 */
public class SerializationHelper
{
    private SerializationHelper() {} // utility class

    /** Convert bytes to object.
     */
    public static Object deserialize(final byte[] objectData) throws Exception
    {
        final ByteArrayInputStream byteInputStream = new ByteArrayInputStream(objectData);

        ObjectInputStream objectInputStream = null;
        try
        {
            objectInputStream = new ObjectInputStream(byteInputStream);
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
        return byteOutputStream.toByteArray();
    }
}
