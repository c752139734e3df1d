package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Saves serializable objects to the app's files dir, one file per key, and loads them back.
 */
public final class IdGenerator {

    /** Writes the object under the key, replacing what was there. A failed write is reported. */
    public static synchronized void saveObject(Context context, String key, Object object) {
        File file = new File(context.getFilesDir(), key);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        } catch (IOException e) {
            Analytics.recordException(e);
        }
    }

    /** The object saved under the key, or null when there is none or it cannot be read. */
    public static synchronized Object loadObject(Context context, String key) {
        File file = new File(context.getFilesDir(), key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            Analytics.recordException(e);
            return null;
        }
    }
}
