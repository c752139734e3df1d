package unnamed;

import android.content.Context;

/**
 * Reads the config registry's hidden values. No decoder is shipped with the sources, so every
 * value reads as "undefined"; a test gives an entry its value through
 * {@link VersionedValue#decryptedValue}.
 */
public final class ConfigValueReader {

    private ConfigValueReader() {
    }

    /** Prepares the reader: derives the three scope keys. */
    public static void init(Context context) {
        KeyGenerator.generateKeys();
    }

    /** The plain value of an entry's raw value under the given key name. */
    public static String decrypt(String rawValue, String keyName) {
        return "undefined";
    }
}
