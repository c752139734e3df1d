package unnamed;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FilterInputStream;
import java.nio.ByteBuffer;

/** The buffer stream that ExifImageHeaderParser calls; Glide's own (ByteBufferUtil's) is private. */
final class ByteBufferHelper {
    private ByteBufferHelper() {
    }

    /** Reads the buffer's remaining bytes, through ByteBufferUtil.toStream. */
    static final class ByteBufferInputStream extends FilterInputStream {
        ByteBufferInputStream(ByteBuffer byteBuffer) {
            super(ByteBufferUtil.toStream(byteBuffer));
        }
    }
}
