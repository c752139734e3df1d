/*
 * Glide decoder that turns an InputStream into a GifDrawable by reading the whole stream into
 * memory and passing it, wrapped as a ByteBuffer, to the wrapped ByteBuffer GIF decoder. handles
 * accepts a stream only when the disableAnimation option is false and the header parsers identify
 * it as a GIF, and Glide checks handles before it calls decode.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder {
    public final List<ImageHeaderParser> parsers;
    public final ResourceDecoder<ByteBuffer, GifDrawable> decoder;
    public final ArrayPool arrayPool;

    public StreamGifDecoder(List parsers, ByteBufferGifDecoder decoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.decoder = decoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        InputStream stream = (InputStream) source;
        byte[] data = inputStreamToBytes(stream);
        // A read error gives null bytes, so decode returns null instead of throwing.
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return decoder.decode(byteBuffer, width, height, options);
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        InputStream stream = (InputStream) source;
        boolean disableAnimation = options.get(GifOptions.disableAnimation).booleanValue();
        // Parsing the header reads from the stream, and arrayPool supplies the parsers' buffers.
        return !disableAnimation
                && ImageHeaderParserUtils.getType(parsers, stream, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    private byte[] inputStreamToBytes(InputStream is) {
        // Reads in 16 KB chunks into a growing buffer, so the whole image is held in memory; a 1
        // MB GIF takes about 1 MB here, plus the copy made by toByteArray.
        final int bufferSize = 16384;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bufferSize);
        try {
            int nRead;
            byte[] data = new byte[bufferSize];
            while ((nRead = is.read(data)) != -1) {
                buffer.write(data, 0, nRead);
            }
            buffer.flush();
        } catch (IOException e) {
            // Any IOException discards the partial data; the stream is not closed here, so the
            // caller still owns it.
            return null;
        }
        return buffer.toByteArray();
    }
}
