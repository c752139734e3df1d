/*
 * OkHttp queue task that, when run, drops one stream id from the connection's pushRequests while
 * holding the connection lock.
 */
package unnamed;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.concurrent.Task;

public final class RstStreamTask extends Task {
    public final Http2Connection connection;
    public final ErrorCode errorCode;
    public final int streamId;

    public RstStreamTask(String name, Http2Connection connection, int streamId, ErrorCode errorCode) {
        // true makes the task cancelable.
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }

    @Override
    public final long runOnce() {
        synchronized (this.connection) {
            this.connection.pushRequests.remove(this.streamId);
        }
        // -1 tells the task runner not to schedule this task again.
        return -1;
    }
}
