package unnamed;

/** A {@link Callback} whose {@code onComplete} does nothing. */
public abstract class EmptyCallback implements Callback {
    /**
     * Subclasses implement only the remaining Callback methods.
     */
    @Override
    public void onComplete() {
    }
}
