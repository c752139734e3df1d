/*
 * Holds two fixed arrays of integer attribute identifiers, one for elevation and one for theme
 * attributes.
 */
package unnamed;

public final class AttrIds {
  public static final int[] elevationAttrs = {
      2130969171, 2130969618
  };

  public static final int[] themeAttrs = {
      16842931,
      2130969183,
      2130969184,
      2130969185,
      2130969230,
      2130969239,
      2130969240
  };
}
