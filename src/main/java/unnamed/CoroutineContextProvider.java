/*
 * Supplies a CoroutineContext to whatever code needs one.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineContextProvider {
    CoroutineContext getCoroutineContext();
}
