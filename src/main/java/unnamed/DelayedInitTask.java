package unnamed;

/**
 * Run shortly after a screen's view is created: shows its app bar fully expanded.
 */
public final class DelayedInitTask implements Runnable {
    public final AppBarFragment fragment;

    public DelayedInitTask(AppBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.isFragmentAlive() && fragment.appBarLayout != null) {
            fragment.appBarLayout.setExpanded(true, true);
        }
    }
}
