package unnamed;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.internal.http2.Http2Writer;

/**
 * The parts of an HTTP/2 connection (OkHttp's Http2Connection, whose members here are private)
 * that its tasks use: the ids of the pushed streams still open, the frame writer, and the
 * failure path.
 */
public abstract class Http2Connection {
    public final Set<Integer> pushRequests = new LinkedHashSet<>();
    public Http2Writer writer;

    /** Closes the connection after an I/O failure. */
    public abstract void failConnection(IOException e);
}
