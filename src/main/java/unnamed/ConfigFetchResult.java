package unnamed;

/**
 * What a remote config fetch hands to its success continuations (CallbackAdapter.then,
 * ConfigFetchSuccessListener). The callers only pass it on or check it against null; the values
 * themselves are read through the config registry.
 */
public final class ConfigFetchResult {
}
