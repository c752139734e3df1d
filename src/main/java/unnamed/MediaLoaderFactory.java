/*
 * Supplies the MediaLoader: each get() takes the app state from its provider and passes it to the
 * module's provideMediaLoader, which builds the loader.
 */
package unnamed;

import com.dallelio.bluetube.model.AppState;

/**
 * Provides the media loader, built on the app state.
 */
public final class MediaLoaderFactory implements BaseTyped<MediaLoader> {
    public final DependencyFactory module;
    public final BaseTyped<AppState> appStateProvider;

    public MediaLoaderFactory(DependencyFactory module, BaseTyped<AppState> appStateProvider) {
        this.module = module;
        this.appStateProvider = appStateProvider;
    }

    @Override
    public final MediaLoader get() {
        // The app state is read on each call rather than in the constructor, so its provider runs
        // only when a loader is requested.
        return module.provideMediaLoader(appStateProvider.get());
    }
}
