package unnamed;

/**
 * The DAO's converter for the `type` column. Room keeps one instance per DAO; the adapters and the
 * cursor mapping convert through SocialType.getType() and SocialType.ofType() themselves.
 */
public final class SocialTypeConverter {
}
