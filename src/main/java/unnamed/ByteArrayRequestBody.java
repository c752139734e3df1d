/*
 * Sends a slice of a byte array as an OkHttp request body: the declared length is reported as the
 * content length, and writeTo copies exactly that many bytes, starting at offset, into the sink.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class ByteArrayRequestBody extends RequestBody {

    public final byte[] bytes;
    public final MediaType mediaType;
    public final int length;
    public final int offset;

    /**
     * Length comes before offset here, and the pair must lie inside bytes; for example, offset 2
     * and length 5 write indices 2 through 6.
     */
    public ByteArrayRequestBody(byte[] bytes, MediaType mediaType, int length, int offset) {
        super();
        this.bytes = bytes;
        this.mediaType = mediaType;
        this.length = length;
        this.offset = offset;
    }

    @Override
    public long contentLength() {
        return this.length;
    }

    @Override
    public MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        bufferedSink.write(this.bytes, this.offset, this.length);
    }
}
