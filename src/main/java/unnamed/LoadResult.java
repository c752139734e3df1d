package unnamed;

/** What a Loadable has loaded. */
public interface LoadResult {
}
