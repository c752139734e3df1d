/*
 * okhttp task that sends one HTTP/2 ping frame on the connection's writer and never reschedules
 * itself.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.concurrent.Task;

public final class FlushTask extends Task {
    public final Http2Connection connection;

    public FlushTask(final String name, Http2Connection connection) {
        // The true argument makes the task cancelable.
        super(name, true);
        this.connection = connection;
    }

    @Override
    public final long runOnce() {
        Http2Connection connection = this.connection;
        // Returns -1 on both paths; an IOException goes to failConnection, while other exceptions
        // propagate.
        try {
            connection.writer.ping(false, 2, 0);
            return -1;
        } catch (IOException e) {
            connection.failConnection(e);
            return -1;
        }
    }
}
