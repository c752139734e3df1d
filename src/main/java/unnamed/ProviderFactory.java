package unnamed;

import android.content.Context;

import com.dallelio.bluetube.model.SDPUser;

/**
 * One factory class for two products, picked by the variant: 0 gives the DownloadComponents
 * built on the context, 1 the CampaignTracker of the user.
 */
public final class ProviderFactory implements BaseTyped {
    public final int variant;
    public final DependencyFactory module;
    public final BaseTyped dependency;

    public ProviderFactory(int variant, DependencyFactory module, BaseTyped dependency) {
        this.variant = variant;
        this.module = module;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0:
                return module.provideDownloadComponents((Context) dependency.get());
            default:
                return module.provideCampaignTracker((SDPUser) dependency.get());
        }
    }
}
