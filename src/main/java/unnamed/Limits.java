package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;

/** The event store's schema version, as datatransport's EventStoreModule gives it. */
public final class Limits implements Lazy<Integer> {

    public static final class InstanceHolder {
        public static final Limits INSTANCE = new Limits();
    }

    @Override
    public Integer get() {
        return EventStoreModule_SchemaVersionFactory.schemaVersion();
    }
}
