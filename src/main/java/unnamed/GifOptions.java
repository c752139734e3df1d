package unnamed;

import com.bumptech.glide.load.DecodeFormat;

/**
 * Options for decoding GIFs.
 */
public final class GifOptions {
    /**
     * Disables GIF animation.
     *
     * <p>Defaults to false.
     */
    public static final ju0<Boolean> disableAnimation =
            ju0.a(false, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");

    /**
     * The {@link DecodeFormat} to use to decode the next GIF frame.
     *
     * <p>Defaults to {@link DecodeFormat#PREFER_ARGB_8888}.
     */
    public static final ju0<DecodeFormat> decodeFormat =
            ju0.a(
                    DecodeFormat.PREFER_ARGB_8888,
                    "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
}
