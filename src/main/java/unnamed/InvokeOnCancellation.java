package unnamed;

public final class InvokeOnCancellation extends CancelHandlerBase {

    // region Fields

    public final Func1<Throwable, UnitResult> handler;

    // endregion

    // region Constructors

    public InvokeOnCancellation(final Func1<? super Throwable, UnitResult> handler) {
        this.handler = (Func1<Throwable, UnitResult>) handler;
    }

    // endregion

    // region Invokables

    @Override
    public final Object invoke(final Object cause) {
        // The cause is cast to Throwable, so any other argument type throws ClassCastException
        // before the handler runs.
        invokeOnCancel((Throwable) cause);
        return UnitResult.INSTANCE;
    }

    @Override
    public final void invokeOnCancel(Throwable cause) {
        handler.invoke(cause);
    }

    // endregion

}
