package unnamed;

import android.content.Context;

/**
 * Provides the analytics client, built for the context from the context provider.
 */
public final class AnalyticsFactory implements BaseTyped<Analytics> {
    public final DependencyFactory module;
    public final BaseTyped<Context> contextProvider;

    public AnalyticsFactory(DependencyFactory module, BaseTyped<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Analytics get() {
        return module.provideAnalytics(contextProvider.get());
    }
}
