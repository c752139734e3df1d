/*
 * Mutable State holding a single int counter that starts at zero.
 */
package unnamed;

public final class CounterState implements State {
    public int count = 0;
}
