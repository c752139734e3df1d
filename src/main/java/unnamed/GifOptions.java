package unnamed;

import com.bumptech.glide.load.Option;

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
    public static final Option<Boolean> disableAnimation =
            Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);

    /**
     * The {@link DecodeFormat} to use to decode the next GIF frame.
     *
     * <p>Defaults to {@link DecodeFormat#PREFER_ARGB_8888}.
     */
    public static final Option<DecodeFormat> decodeFormat =
            Option.memory(
                    "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
                    DecodeFormat.PREFER_ARGB_8888);
}
