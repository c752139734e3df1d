/*
 * Deprecated final subclass of LegacyBase that adds no members.
 */
package unnamed;

@Deprecated
public final class LegacyPlaceholder extends LegacyBase {
}
