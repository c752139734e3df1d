/*
 * Holds a list of entries, each pairing a class with the Glide Encoder that writes values of that
 * class.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;

public final class EntryList {


    /**
     * Raw-typed, so the compiler does not check what is added.
     */
    public final ArrayList entries;

    public EntryList() {
        super();
        this.entries = new ArrayList();
    }

    public static final class Entry<T> {


        public final Class<T> type;

        public final Encoder<T> serializer;

        public Entry(Class<T> cls, Encoder<T> serializer) {
            super();
            this.type = cls;
            this.serializer = serializer;
        }
    }
}
