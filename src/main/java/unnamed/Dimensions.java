/*
 * Mutable holder for a height and a width, both ints that start at zero.
 */
package unnamed;

public final class Dimensions extends DataHolder {
    public int height;
    public int width;
}
