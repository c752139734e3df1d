package unnamed;

/**
 * One factory class for two products, picked by the variant: 0 gives the FeatureRouter, 1 the
 * ConfigGateway.
 */
public final class ComponentFactory implements BaseTyped {
    public final DependencyFactory module;
    public final int variant;

    public ComponentFactory(DependencyFactory module, int variant) {
        this.module = module;
        this.variant = variant;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0:
                return module.provideFeatureRouter();
            default:
                return module.provideConfigGateway();
        }
    }
}
