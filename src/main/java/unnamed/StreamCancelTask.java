/*
 * An okhttp task that resets one HTTP/2 stream with CANCEL and then drops its id from the
 * connection's pending streams.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.concurrent.Task;

public final class StreamCancelTask extends Task {

  public final StreamConnection connection;
  public final int streamId;
  public final List responseHeaders;


  public StreamCancelTask(String name, StreamConnection connection, int streamId, List responseHeaders, boolean inFinished) {
    // The second argument marks the task as cancelable.
    super(name, true);
    this.connection = connection;
    this.streamId = streamId;
    this.responseHeaders = responseHeaders;
  }

  @Override
  public final long runOnce() {
    try {
      // The reset frame is written first. If writing throws, the removal below is skipped and the
      // exception is swallowed.
      connection.frameWriter.rstStream(streamId, ErrorCode.CANCEL);

      // The pending-stream collection is changed only while holding the connection's monitor.
      synchronized (connection) {
        connection.pendingStreams.remove(streamId);
      }
      // Returning -1 tells the task runner not to schedule the task again.
      return -1L;
    } catch (IOException e) {
      return -1L;
    }
  }

}
