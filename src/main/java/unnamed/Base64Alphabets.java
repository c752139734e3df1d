package unnamed;

import okio.ByteString;

/**
 * Holds the byte-encoded standard Base 64 alphabet.
 */
public final class Base64Alphabets {

    public static final byte[] STANDARD_ALPHABET_BYTES;

    static {
        // The 64 characters are in digit order, so a character's position is its Base 64 value.
        STANDARD_ALPHABET_BYTES =
                ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        // The URL-safe alphabet is encoded as well, but its result is not kept.
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
