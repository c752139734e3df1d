/*
 * Looks up a Glide ResourceEncoder for a resource class by scanning the registered entries in
 * insertion order.
 */
package unnamed;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;

public final class ResourceEncoderRegistry {
    public final ArrayList entries = new ArrayList();

    /**
     * Synchronized on the registry, so lookups are serialized with any other synchronized access
     * to it.
     */
    public final synchronized <Z> ResourceEncoder<Z> get(Class<Z> cls) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry encoderEntry = (EncoderEntry) entries.get(i);
            // The first entry whose class equals the requested class or is a supertype of it wins,
            // so an entry for Object placed first would match every request; null is returned when
            // nothing matches.
            if (encoderEntry.resourceClass.isAssignableFrom(cls)) {
                return encoderEntry.encoder;
            }
        }
        return null;
    }

    public static final class EncoderEntry<T> {

        public final Class<T> resourceClass;
        public final ResourceEncoder<T> encoder;

        public EncoderEntry(Class<T> resourceClass, ResourceEncoder<T> encoder) {
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }
    }
}
