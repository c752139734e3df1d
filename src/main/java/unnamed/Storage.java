package unnamed;

/** The App Check provider a storage connection sends its tokens from. */
public final class Storage {
}
