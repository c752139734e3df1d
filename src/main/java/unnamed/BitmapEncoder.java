package unnamed;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.data.BufferedOutputStream;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.LogTime;
import com.bumptech.glide.util.Util;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.load.EncodeStrategy;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Encodes {@link Bitmap}s to disk.
 */
public final class BitmapEncoder implements ResourceEncoder<Bitmap> {
    private static final String TAG = "BitmapEncoder";

    /**
     * A quality parameter defined according to the Android SDK [0-100] integer
     * values where 0 indicates max compression (poor quality) and 100 indicates
     * minimal compression (best quality).
     */
    public static final Option<Integer> COMPRESSION_QUALITY = Option
            .memory(
                    "com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionQuality", 90);

    public static final Option<Bitmap.CompressFormat> COMPRESSION_FORMAT = Option.memory(
            "com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionFormat");

    public final ArrayPool pool;

    public BitmapEncoder(ArrayPool arrayPool) {
        this.pool = arrayPool;
    }

    /**
     * Writes the given {@link Bitmap} to the given {@link File} in the {@link Bitmap.CompressFormat}
     * specified by {@link BitmapEncoder#COMPRESSION_FORMAT COMPRESSION_FORMAT}, or in
     * {@link Bitmap.CompressFormat#PNG PNG} for bitmaps with alpha and
     * {@link Bitmap.CompressFormat#JPEG JPEG} otherwise, with the quality specified by
     * {@link BitmapEncoder#COMPRESSION_QUALITY COMPRESSION_QUALITY}.
     *
     * @param object  The bitmap resource to write.
     * @param file    The File to write the data to.
     * @param options The set of options to apply to the encoding.
     * @return {@code true} if the file was successfully written to.
     */
    @Override
    public final boolean encode(Resource<Bitmap> object, File file, Options options) {
        Resource<Bitmap> data = object;
        Bitmap bitmap = (Bitmap) data.get();
        // Format comes from the options first. The alpha-based choice below applies only when no
        // format was set.
        Bitmap.CompressFormat format = options.get(COMPRESSION_FORMAT);
        if (format == null) {
            // PNG keeps transparency and JPEG cannot store it, so only bitmaps without alpha are
            // written as JPEG.
            format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        }
        bitmap.getWidth();
        bitmap.getHeight();
        LogTime.getLogTime();
        SystemClock.elapsedRealtimeNanos();
        int quality = options.get(COMPRESSION_QUALITY);
        boolean success = false;
        OutputStream os = null;
        try {
            try {
                os = new FileOutputStream(file);
                // The pool may be null, in which case the bare file stream is used.
                if (pool != null) {
                    os = new BufferedOutputStream(os, pool);
                }
                bitmap.compress(format, quality, os);
                // Closed inside the try so that a failing close leaves success false. The second
                // close in the finally block then only runs on earlier failures, and its error is
                // swallowed.
                os.close();
                success = true;
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        // Do nothing.
                    }
                }
            }
        } catch (IOException e) {
            success = false;
        }
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Util.getBitmapByteSize(bitmap);
            Objects.toString(format);
            SystemClock.elapsedRealtimeNanos();
            Objects.toString(options.get(COMPRESSION_FORMAT));
            bitmap.hasAlpha();
        }
        return success;
    }

    /**
     * The transformed resource is what gets cached, not the source data.
     */
    @Override
    public final EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.TRANSFORMED;
    }
}
