package unnamed;

import java.io.IOException;

/** A connection that writes ranges of frames; a failed write fails the connection. */
public abstract class FrameConnection {
    public Writer writer;

    public abstract void fail(IOException e);

    /** Writes the frames from start to end. */
    public abstract static class Writer {
        public abstract void writeRangeSync(int start, int end, boolean flush) throws IOException;
    }

    /** A releasable that belongs to a connection. */
    public abstract static class WriterReleasable implements Releasable {
        public FrameConnection outer;
    }
}
