/*
 * Pairs a stored raw config value with its key metadata and decrypts it lazily through
 * ConfigValueReader, using the key name. getValue caches the decrypted text, and equality and
 * hashing read only that cache. toString reports the raw value, the key name, an AES-GCM
 * encryption of the raw value and a fresh decryption.
 */
package unnamed;

import android.util.Base64;

import java.util.Objects;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

public final class VersionedValue implements ResourceSlot {
    public final Key2 metadata;
    public final String rawValue;
    /**
     * Null until getValue runs; it may also hold decryption_failed, which getValue treats as a
     * reason to decrypt again.
     */
    public String decryptedValue;

    public VersionedValue(Key2 metadata, String rawValue) {
        this.metadata = metadata;
        this.rawValue = rawValue;
    }

    public final String getValue() {
        if (decryptedValue == null || "decryption_failed".equals(decryptedValue)) {
            decryptedValue = ConfigValueReader.decrypt(rawValue, metadata.name);
        }
        // A decryption that returns null yields the string undefined but leaves the cache null, so
        // the next call decrypts again.
        return decryptedValue == null ? "undefined" : decryptedValue;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof String) {
            // Two instances never read through getValue both hold null here and therefore compare
            // equal.
            return Objects.equals(decryptedValue, object.toString());
        } else if (object instanceof VersionedValue) {
            VersionedValue other = (VersionedValue) object;
            return Objects.equals(decryptedValue, other.decryptedValue);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(decryptedValue);
    }

    @Override
    public final String toString() {
        String encrypted;
        try {
            String secret = "YOUR_32_CHARACTER_SECRET_KEY_XXX";
            byte[] secretBytes = secret.getBytes(StandardCharsets.UTF_8);
            com.google.crypto.tink.subtle.AesGcmJce signed = new com.google.crypto.tink.subtle.AesGcmJce(secretBytes);
            // The key name is passed as associated data, so the ciphertext only verifies under the
            // same name.
            byte[] encrypt = signed.encrypt(rawValue.getBytes(StandardCharsets.UTF_8), metadata.name.getBytes());
            encrypted = Base64.encodeToString(encrypt, 0);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Analytics.recordException(e);
            // Failures are reported to Analytics and replaced by the marker encryption_failed, so
            // toString still returns a string.
            encrypted = "encryption_failed";
        }
        return "v = " + rawValue + ", k = " + metadata.name +
                ", s = " + encrypted +
                ", u = " + ConfigValueReader.decrypt(rawValue, metadata.name);
    }
}
