package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;

/** Passes at most limit bytes on to the buffer and drops the rest. */
public final class LimitedSink extends ForwardingSink {
    private long remaining;

    public LimitedSink(Buffer buffer, long limit) {
        super(buffer);
        this.remaining = limit;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        long kept = Math.min(remaining, byteCount);
        if (kept > 0) {
            super.write(source, kept);
            remaining -= kept;
        }
        source.skip(byteCount - kept);
    }
}
