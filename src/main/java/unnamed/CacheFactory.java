/*
 * Provider that builds a new DatabaseMigration on each get(). The context comes from the injected
 * Lazy, and the name and integer limit come from two fixed InstanceHolder singletons.
 */
package unnamed;

import javax.inject.Provider;
import android.content.Context;

public final class CacheFactory implements Provider {
	public final Lazy<Context> contextProvider;
	public final Lazy<String> nameProvider;
	public final Lazy<Integer> limitProvider;

	public CacheFactory(Lazy lazy) {
		TransportEventsProvider defaultName = TransportEventsProvider.InstanceHolder.INSTANCE;
		Limits defaultLimit = Limits.InstanceHolder.INSTANCE;
		this.contextProvider = lazy;
		this.nameProvider = defaultName;
		this.limitProvider = defaultLimit;
	}

	@Override
	public final Object get() {
		Context context = contextProvider.get();
		String str = nameProvider.get();
		int intValue = limitProvider.get().intValue();
		// The arguments go in the order context, limit, name.
		return new DatabaseMigration(context, intValue, str);
	}
}
