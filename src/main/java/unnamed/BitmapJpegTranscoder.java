/*
 * Compresses a decoded Bitmap resource into bytes for Glide, using the format and quality fixed in
 * the constructor, then recycles the source resource and wraps the bytes in a new resource.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class BitmapJpegTranscoder implements ResourceTranscoder<Bitmap, byte[]> {

    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapJpegTranscoder() {
        format = Bitmap.CompressFormat.JPEG;
        quality = 100;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.get().compress(format, quality, os);
        // The input is recycled as soon as its bytes are written, so callers must not use
        // toTranscode after this call.
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }
}
