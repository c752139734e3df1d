package unnamed;

/** Arithmetic that CircularProgressDrawable's rotation step uses. */
public final class NumberUtils {
    /** (to - from) * fraction + base: e.g. blend(2, 1, 0.5, 1) is 1.5. */
    public static float blend(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}
