package unnamed;

import kotlin.jvm.functions.Function1;

/** A handler run when a cancellable continuation is cancelled (kotlinx's internal CancelHandler). */
public abstract class CancelHandlerBase implements Function1 {
    public abstract void invokeOnCancel(Throwable cause);
}
