package unnamed;

/** Shared parcel constants: value marks a non-null parcelable ahead of its contents. */
public final class ParcelHelper {
    public static final int value = 1;

    private ParcelHelper() {
    }
}
