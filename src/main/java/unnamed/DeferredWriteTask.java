/*
 * OkHttp task that writes the range from start to end through the owner's connection writer once,
 * passing any IOException to the connection's fail method instead of throwing it.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.concurrent.Task;

public final class DeferredWriteTask extends Task {

    public final int start;

    public final int end;

    public final FrameConnection.WriterReleasable owner;

    public DeferredWriteTask(String TAG, FrameConnection.WriterReleasable owner, int start, int end) {
        super(TAG, true);
        this.owner = owner;
        this.start = start;
        this.end = end;
    }

    @Override
    public long runOnce() {
        FrameConnection connection = owner.outer;
        try {
            connection.writer.writeRangeSync(start, end, true);
        } catch (IOException e) {
            connection.fail(e);
        }
        // Returning -1 tells OkHttp's task runner not to schedule this task again.
        return -1;
    }
}
