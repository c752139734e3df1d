/*
 * Plain mutable holder for one int count, starting at zero.
 */
package unnamed;

public final class Counter {

    public int count = 0;

    public Counter() {

    }
}
