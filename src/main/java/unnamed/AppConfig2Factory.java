/*
 * Each get() asks both providers anew and passes their results to the module; nothing is cached
 * here.
 */
package unnamed;

import android.content.Context;

/**
 * Provides the config registry.
 */
public final class AppConfig2Factory implements BaseTyped<AppRoot> {
    public final DependencyFactory module;
    public final BaseTyped<Context> contextProvider;
    public final BaseTyped defaultConfigsProvider;

    public AppConfig2Factory(DependencyFactory module, BaseTyped<Context> contextProvider,
            BaseTyped defaultConfigsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.defaultConfigsProvider = defaultConfigsProvider;
    }

    @Override
    public final AppRoot get() {
        // defaultConfigsProvider is a raw provider, so its result is cast; anything other than a
        // DefaultConfigs fails here with ClassCastException.
        return module.provideAppRoot(contextProvider.get(),
                (DefaultConfigs) defaultConfigsProvider.get());
    }
}
