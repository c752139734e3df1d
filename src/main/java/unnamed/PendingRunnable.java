package unnamed;

/**
 * One Runnable for several deferred fragment actions; kind picks the action and fixes the type of
 * target.
 */
public final class PendingRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PendingRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 10: the popup has settled, so the app bar follows scrolling again.
            case 10:
                AppBarFragment.autoCollapse = false;
                break;
            default:
                break;
        }
    }
}
