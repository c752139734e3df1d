/*
 * OkHttp task that calls release on its stored releasable once and returns -1, so the task runner
 * does not run it again.
 */
package unnamed;

import okhttp3.internal.concurrent.Task;

public final class ReleaseTask extends Task {

    public final Releasable releasable;

    public ReleaseTask(FrameConnection.WriterReleasable releasable, String TAG) {
        super(TAG, true);
        this.releasable = releasable;
    }

    @Override
    public long runOnce() {
        releasable.release();
        return -1;
    }
}
