package unnamed;

import java.util.Map;

/**
 * A store of values looked up by typed keys.
 */
public abstract class Preferences {

    public abstract Map<Key<?>, Object> asMap();

    public abstract <T> T get(Key<T> key);

    public static final class TypeMarker<T> {}

    /**
     * Keys compare and hash by name only, so two keys with the same name but different type
     * parameters are equal.
     */
    public static final class Key<T> {

        public final String name;

        public final boolean equals(Object obj) {
            if (obj instanceof Key) {
                String str = ((Key) obj).name;
                return kotlin.jvm.internal.Intrinsics.areEqual(this.name, str);
            }

            return false;
        }

        public final int hashCode() {
            return this.name.hashCode();
        }

        public final String toString() {
            return this.name;
        }

        public Key(String str) {
            super();
            this.name = str;
        }
    }
}
