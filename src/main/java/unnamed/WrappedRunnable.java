/*
 * SafeRunnable whose execute step runs the delegate given at construction; NamedThreadFactory2
 * wraps every task this way.
 */
package unnamed;

public final class WrappedRunnable extends SafeRunnable {

    private final Runnable delegate;

    public WrappedRunnable(Runnable runnable) {
        this.delegate = runnable;
    }

    @Override
    public final void execute() {
        this.delegate.run();
    }
}
