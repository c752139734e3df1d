package unnamed;

public abstract class ErrorHandler implements UnaryFunction<Throwable, UnitResult> {
    /**
     * Subclasses decide how to handle the given throwable.
     */
    public abstract void handleError(Throwable th);
}
