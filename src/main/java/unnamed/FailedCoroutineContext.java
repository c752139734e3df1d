/*
 * Coroutine context that stores a Throwable beside a wrapped context and forwards fold, get, plus
 * and minusKey to that wrapped context unchanged. None of these reads the failure, and plus and
 * minusKey return the wrapped context's own result, so the stored throwable does not carry over
 * into it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class FailedCoroutineContext implements CoroutineContext {
    public final Throwable failure;
    public final CoroutineContext context;

    public FailedCoroutineContext(CoroutineContext coroutineContext, Throwable failure) {
        this.failure = failure;
        this.context = coroutineContext;
    }

    @Override
    public final <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return (R) context.fold(r, operation);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return context.get(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return context.plus(coroutineContext);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return context.minusKey(key);
    }
}
