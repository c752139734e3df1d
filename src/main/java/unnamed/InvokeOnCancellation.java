/*
 * Cancellation handler that forwards the cancellation cause to a Kotlin function and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvokeOnCancellation extends CancelHandlerBase {

    // region Fields

    public final Function1<Throwable, Unit> handler;

    // endregion

    // region Constructors

    public InvokeOnCancellation(final Function1<? super Throwable, Unit> handler) {
        // The cast narrows the wildcard type only; a function that accepts any supertype of
        // Throwable can take a Throwable.
        this.handler = (Function1<Throwable, Unit>) handler;
    }

    // endregion

    // region Invokables

    @Override
    public final Object invoke(final Object cause) {
        // Casts the generic argument to Throwable. A null cause passes through, while any other
        // non-Throwable value throws ClassCastException.
        invokeOnCancel((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public final void invokeOnCancel(Throwable cause) {
        handler.invoke(cause);
    }

    // endregion

}
