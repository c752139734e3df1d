package unnamed;

/**
 * Application-wide component handed out by the dependency graph (featureRouterProvider).
 */
public final class FeatureRouter {
}
