package unnamed;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class ResetFlagsConsumer implements Consumer {
    @Override // java.util.function.Consumer
    public final Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Any argument that is not a StatusFlags throws ClassCastException. Both flags are cleared
        // together.
        StatusFlags flags = (StatusFlags) obj;
        flags.active = false;
        flags.pending = false;
    }
}
