/*
 * Coroutine context element that receives values and derives a String key from a context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ContextValueHandler<S> extends CoroutineContext.Element {

    public void handleValue(Object value);

    public String keyOf(CoroutineContext context);
}
