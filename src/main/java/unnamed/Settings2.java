package unnamed;

/** The auth provider a storage connection sends its tokens from. */
public final class Settings2 {
}
