/*
 * Flow collector whose emit always throws a NullPointerException, since throw null throws one in
 * Java.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NullCollector implements FlowCollector<Object> {
    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        throw null;
    }
}
