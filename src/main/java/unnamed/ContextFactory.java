package unnamed;

import android.content.Context;

/**
 * Provides the application context held by the module.
 */
public final class ContextFactory implements BaseTyped<Context> {
    public final AppModule appModule;

    public ContextFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public final Context get() {
        return appModule.context;
    }
}
