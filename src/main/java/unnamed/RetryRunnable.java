package unnamed;

/** Fires a TimerHandler's scheduled work; kind 5 runs the token refresh. */
public final class RetryRunnable implements Runnable {
    public final TimerHandler handler;
    public final int kind;

    public RetryRunnable(TimerHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            handler.refresh.run();
        }
    }
}
