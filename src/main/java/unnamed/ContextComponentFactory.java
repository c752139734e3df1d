/*
 * Factory that builds a new ContextComponent on every get() call from an app context provider and
 * two singleton providers typed for SettingsStore.
 */
package unnamed;

import android.content.Context;

public final class ContextComponentFactory implements ValueFactory {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<SettingsStore> primaryProvider;
    public final ValueProvider<SettingsStore> secondaryProvider;

    /**
     * Only the context provider is injected; the other two providers are always the shared
     * singleton instances.
     */
    public ContextComponentFactory(AppContextProvider contextProvider) {
        SettingsStoreSupplier primary = SettingsStoreSupplier.SingletonHolder.INSTANCE;
        ModelSupplier secondary = ModelSupplier.SingletonHolder.INSTANCE;
        this.contextProvider = contextProvider;
        this.primaryProvider = primary;
        this.secondaryProvider = secondary;
    }

    @Override
    public final Object get() {
        return new ContextComponent(this.contextProvider.get(), this.primaryProvider.get(), this.secondaryProvider.get());
    }
}
