package unnamed;

import android.content.Context;

/**
 * One factory class for two products, picked by the variant: 1 gives the SDPUser loaded for the
 * context, 0 the SessionInfo of this process.
 */
public final class SdpUserFactory implements BaseTyped {
    public final DependencyFactory module;
    public final BaseTyped<Context> contextProvider;
    public final int variant;

    public SdpUserFactory(DependencyFactory module, BaseTyped<Context> contextProvider, int variant) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.variant = variant;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0:
                return module.provideSessionInfo(contextProvider.get());
            default:
                return module.provideSdpUser(contextProvider.get());
        }
    }
}
