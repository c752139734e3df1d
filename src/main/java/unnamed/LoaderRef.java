package unnamed;

/**
 * What an info task reports its results to: the loader's Caller for the load that started it.
 */
public interface LoaderRef {
}
