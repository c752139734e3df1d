/*
 * Serves Glide's header-parser interface for orientation only: both getOrientation overloads read
 * the EXIF Orientation tag through ExifParser, the ByteBuffer overload by first wrapping the
 * buffer as an InputStream, while both getType overloads always report UNKNOWN.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExifImageHeaderParser implements ImageHeaderParser {

    @Override
    public final ImageType getType(ByteBuffer byteBuffer) {
        return ImageType.UNKNOWN;
    }

    @Override
    public final int getOrientation(InputStream inputStream, ArrayPool arrayPool) throws IOException {
        ExifParser exifParser = new ExifParser(inputStream);
        ExifParser.ExifTag orientationTag = exifParser.getTag("Orientation");
        // Defaults to 1 when the tag is missing or its value throws NumberFormatException while
        // parsing.
        int orientation = 1;

        if (orientationTag != null) {
            try {
                orientation = orientationTag.parseValue(exifParser.data);
            } catch (NumberFormatException ignored) {
            }
        }

        // A parsed 0 is turned into -1, so this method never returns 0.
        if (orientation == 0) {
            orientation = -1;
        }
        return orientation;
    }

    @Override
    public final int getOrientation(ByteBuffer byteBuffer, ArrayPool arrayPool) throws IOException {
        return getOrientation(new ByteBufferHelper.ByteBufferInputStream(byteBuffer), arrayPool);
    }

    @Override
    public final ImageType getType(InputStream inputStream) {
        return ImageType.UNKNOWN;
    }
}
