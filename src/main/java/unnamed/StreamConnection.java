package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.internal.http2.Http2Writer;

/** The frame writer and the open pushed streams of an HTTP/2 connection (see Http2Connection). */
public class StreamConnection {
    public Http2Writer frameWriter;
    public final Set<Integer> pendingStreams = new LinkedHashSet<>();
}
