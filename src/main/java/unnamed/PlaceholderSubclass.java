/*
 * Final subclass that adds no members. It behaves exactly as AbstractPlaceholder and cannot be
 * subclassed further.
 */
package unnamed;

public final class PlaceholderSubclass extends AbstractPlaceholder {}
