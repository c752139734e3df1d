/*
 * Consumer that clears both the active and pending flags of the StatusFlags it receives; an
 * argument of any other type throws ClassCastException.
 */
package unnamed;


import java.util.function.Consumer;

public final class ResetFlagsConsumer implements Consumer {
    @Override // java.util.function.Consumer
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        StatusFlags flags = (StatusFlags) obj;
        flags.active = false;
        flags.pending = false;
    }
}
