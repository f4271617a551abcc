/*
 * Gives subclasses Java object serialization to and from byte streams. write stores the whole
 * object graph, and read returns it as this base type for the caller to cast.
 */
package com.talvilix.diet.library.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;

public class SerializedObject implements Serializable{
    private static final long serialVersionUID = 81966941371614879L;

    public synchronized void write(OutputStream out) throws IOException
    {
        ObjectOutputStream oos = new ObjectOutputStream(out);
        oos.writeObject(this);
        oos.flush();
        // Closing the ObjectOutputStream also closes the caller's stream, so out cannot be reused
        // after write.
        oos.close();
    }

    public static synchronized SerializedObject read(InputStream in)
            throws StreamCorruptedException, IOException, ClassNotFoundException
    {
        try {
            ObjectInputStream ois = new ObjectInputStream(in);
            SerializedObject doj = (SerializedObject) ois.readObject();
            ois.close();
            return doj;
        } finally {
            // The input stream is closed even when reading fails or the stored object is of
            // another type.
            in.close();
        }
    }
}
