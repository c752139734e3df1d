/*
 * Glide resource decoder that treats its source as a ByteBuffer and hands it, with the requested
 * width, height and options, to the shared Downsampler.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferBitmapDecoder implements ResourceDecoder {
    public final Downsampler downsampler;

    public ByteBufferBitmapDecoder(Downsampler downsampler) {
        this.downsampler = downsampler;
    }

    @Override
    public final Resource decode(Object obj, int i, int i2, Options options) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        return this.downsampler.decode(byteBuffer, i, i2, options);
    }

    @Override
    public final boolean handles(Object obj, Options options) {
        // Claims every source; getClass only makes a null downsampler fail here with a
        // NullPointerException.
        this.downsampler.getClass();
        return true;
    }
}
