package unnamed;

import com.dallelio.bluetube.controller.fragments.private_.BasePrivateWebViewFragment;

/**
 * Runs when a private web view found no video within its time: the page it stopped at is its last
 * one (status 120), and the view is dismissed.
 */
public final class TimeoutRunnable implements Runnable {
    public final BasePrivateWebViewFragment fragment;
    public final int kind;

    public TimeoutRunnable(BasePrivateWebViewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.sendStatus(120);
    }
}
