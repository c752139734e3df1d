/*
 * Wraps Activity.finish() in a Runnable; run reads only activity, and kind is just stored.
 */
package unnamed;

import android.app.Activity;

/**
 * Finishes the given activity when run.
 */
public final class ActivityCloser implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityCloser(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
