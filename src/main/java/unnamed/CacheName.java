package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;

/** The event store's database name, as datatransport's EventStoreModule gives it. */
public final class CacheName implements Lazy<String> {

    public static final class InstanceHolder {
        public static final CacheName INSTANCE = new CacheName();
    }

    @Override
    public String get() {
        return EventStoreModule_DbNameFactory.dbName();
    }
}
