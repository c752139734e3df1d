package unnamed;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.load.EncodeStrategy;

import j$.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Encodes {@link Bitmap}s to disk.
 */
public final class BitmapEncoder implements x11 {
    private static final String TAG = "BitmapEncoder";

    /**
     * A quality parameter defined according to the Android SDK [0-100] integer
     * values where 0 indicates max compression (poor quality) and 100 indicates
     * minimal compression (best quality).
     */
    public static final ju0<Integer> COMPRESSION_QUALITY = ju0
            .a(90,
                    "com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionQuality");

    public static final ju0<Bitmap.CompressFormat> COMPRESSION_FORMAT = new ju0<>(
            "com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionFormat", null, ju0.e);

    public final u7 pool;

    public BitmapEncoder(u7 arrayPool) {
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
    public final boolean c(Object object, File file, pu0 options) {
        p11 data = (p11) object;
        Bitmap bitmap = (Bitmap) data.get();
        // Format comes from the options first. The alpha-based choice below applies only when no
        // format was set.
        Bitmap.CompressFormat format = options.c(COMPRESSION_FORMAT);
        if (format == null) {
            // PNG keeps transparency and JPEG cannot store it, so only bitmaps without alpha are
            // written as JPEG.
            format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        }
        bitmap.getWidth();
        bitmap.getHeight();
        int ignored = cl0.a;
        SystemClock.elapsedRealtimeNanos();
        int quality = options.c(COMPRESSION_QUALITY);
        boolean success = false;
        OutputStream os = null;
        try {
            try {
                os = new FileOutputStream(file);
                // The pool may be null, in which case the bare file stream is used.
                if (pool != null) {
                    os = new mf(os, pool);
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
            gm1.c(bitmap);
            Objects.toString(format);
            SystemClock.elapsedRealtimeNanos();
            Objects.toString(options.c(COMPRESSION_FORMAT));
            bitmap.hasAlpha();
        }
        return success;
    }

    /**
     * The transformed resource is what gets cached, not the source data.
     */
    @Override
    public final EncodeStrategy g(pu0 options) {
        return EncodeStrategy.TRANSFORMED;
    }
}
