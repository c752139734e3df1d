package unnamed;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * The EXIF reader that ExifImageHeaderParser calls: AndroidX ExifInterface reads the stream (the
 * tag lookup it copies is private there); a tag's value is read from that interface as a number.
 */
final class ExifParser {
    final ExifInterface data;

    ExifParser(InputStream inputStream) throws IOException {
        this.data = new ExifInterface(inputStream);
    }

    /** The tag, or null when the stream has none of that name. */
    ExifTag getTag(String name) {
        return data.getAttribute(name) == null ? null : new ExifTag(name);
    }

    static final class ExifTag {
        final String name;

        ExifTag(String name) {
            this.name = name;
        }

        /** Throws NumberFormatException when the value is not a whole number. */
        int parseValue(ExifInterface exif) {
            return Integer.parseInt(exif.getAttribute(name));
        }
    }
}
