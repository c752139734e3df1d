package unnamed;

/**
 * One factory class for two products, picked by the variant: 0 gives the ExperienceManager, 1 the
 * bundled default configs.
 */
public final class ConfigFactory implements BaseTyped {
    public final DependencyFactory module;
    public final int variant;

    public ConfigFactory(DependencyFactory module, int variant) {
        this.module = module;
        this.variant = variant;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0:
                return module.provideExperienceManager();
            default:
                return module.provideDefaultConfigs();
        }
    }
}
