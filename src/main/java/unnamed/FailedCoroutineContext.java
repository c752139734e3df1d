package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Pairs a failure with a context. Every context operation goes to the wrapped context, so the
 * failure is never visible through them.
 */
public final class FailedCoroutineContext implements CoroutineContext {
    public final Throwable failure;
    public final CoroutineContext context;

    public FailedCoroutineContext(CoroutineContext coroutineContext, Throwable failure) {
        this.failure = failure;
        this.context = coroutineContext;
    }

    @Override
    public final <R> R b0(R r, Function2<? super R, ? super CoroutineContext.a, ? extends R> operation) {
        return (R) context.b0(r, operation);
    }

    @Override
    public final <E extends CoroutineContext.a> E q(CoroutineContext.b<E> key) {
        return context.q(key);
    }

    @Override
    public final CoroutineContext r(CoroutineContext coroutineContext) {
        return context.r(coroutineContext);
    }

    @Override
    public final CoroutineContext m0(CoroutineContext.b<?> key) {
        return context.m0(key);
    }
}
