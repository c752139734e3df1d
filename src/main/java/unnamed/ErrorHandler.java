/*
 * Kotlin function from Throwable to Unit whose subclasses also implement handleError.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ErrorHandler implements Function1<Throwable, Unit> {
    public abstract void handleError(Throwable th);
}
