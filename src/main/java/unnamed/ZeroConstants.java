/*
 * Holds a single shared int constant whose value is 0.
 */
package unnamed;

public final class ZeroConstants {
     // zero value
    public final static int  ZERO = 0;
}
