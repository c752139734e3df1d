package unnamed;

import java.util.ArrayList;

/**
 * A list of type and serializer pairs; the raw list does not enforce the element type.
 */
public final class EntryList {


    public final ArrayList entries;

    public EntryList() {
        super();
        this.entries = new ArrayList();
    }

    public static final class Entry<T> {


        public final Class<T> type;

        public final Serializer<T> serializer;

        public Entry(Class<T> cls, Serializer<T> serializer) {
            super();
            this.type = cls;
            this.serializer = serializer;
        }
    }
}
