package unnamed;

import android.content.Context;

/**
 * One factory class for the two persisted states, picked by the variant: 0 gives the AppState,
 * 1 the UserExperience, each loaded from storage for the context.
 */
public final class StateFactory implements BaseTyped {
    public final DependencyFactory module;
    public final BaseTyped<Context> contextProvider;
    public final int variant;

    public StateFactory(DependencyFactory module, BaseTyped<Context> contextProvider, int variant) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.variant = variant;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0:
                return module.provideAppState(contextProvider.get());
            default:
                return module.provideUserExperience(contextProvider.get());
        }
    }
}
