/*
 * Finds the emoji metadata inside a font file held in a mapped buffer and returns it as a
 * flatbuffer MetadataList. parse() works on a duplicate, so the caller's buffer keeps its position
 * and byte order. It scans the big-endian table directory for the metadata table, then scans that
 * table's entries for the emoji item, then reads the item's little-endian flatbuffer root. Any
 * failure, including a missing table or entry, is rethrown unchecked.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

import androidx.emoji2.text.flatbuffer.MetadataList;

public final class Mp4MetadataReader {

    public static final class BufferCursor {
        public final ByteBuffer buffer;

        public BufferCursor(ByteBuffer byteBuffer) {
            this.buffer = byteBuffer;
            byteBuffer.order(ByteOrder.BIG_ENDIAN);
        }

        public final void skip(int n) {
            ByteBuffer byteBuffer = this.buffer;
            byteBuffer.position(byteBuffer.position() + n);
        }

        public final long readUnsignedInt() {
            // Masks the signed int to its unsigned 32-bit value, so a read of -1 becomes
            // 4294967295.
            return ((long) this.buffer.getInt()) & 4294967295L;
        }
    }

    public static MetadataList parse(MappedByteBuffer buffer) {
        try {
            ByteBuffer duplicate = buffer.duplicate();
            BufferCursor cursor = new BufferCursor(duplicate);
            cursor.skip(4);
            // The table count is read unsigned after a 4-byte version; a count above 100 is
            // treated as unreadable.
            int atomCount = duplicate.getShort() & 0xFFFF;
            if (atomCount > 100) {
                throw new IOException("Cannot read metadata.");
            }
            cursor.skip(6);
            long offset = -1L;
            int i = 0;
            // Each directory record is 16 bytes: tag, 4 skipped bytes, table offset, 4 skipped
            // bytes.
            while (i < atomCount) {
                int type = cursor.buffer.getInt();
                cursor.skip(4);
                long tableOffset = cursor.readUnsignedInt();
                cursor.skip(4);
                // 'meta' table tag
                if (1835365473 == type) {
                    offset = tableOffset;
                    break;
                }
                i++;
            }
            if (offset != -1) {

                // The table offset is absolute, so the cursor moves by the difference; if the
                // match was the second record, the position is 12 + 32 = 44, and an offset of 1000
                // skips 956.
                int skipBy = (int) (offset - ((long) duplicate.position()));
                cursor.skip(skipBy);

                cursor.skip(12);

                long itemCount = cursor.readUnsignedInt();
                int index = 0;
                while (((long) index) < itemCount) {
                    int type2 = cursor.buffer.getInt();
                    long itemOffset = cursor.readUnsignedInt();
                    cursor.readUnsignedInt();
                    // 'Emji' and 'emji' entry tags
                    if (1164798569 != type2 && 1701669481 != type2) {
                        index++;
                    } else {
                        // Entry offsets are relative to the start of the table.
                        duplicate.position((int) (offset + itemOffset));
                        MetadataList metadata = new MetadataList();
                        duplicate.order(ByteOrder.LITTLE_ENDIAN);
                        // Reads the root offset without advancing and passes the absolute root
                        // position to __init.
                        int rootOffset = duplicate.getInt(duplicate.position());
                        metadata.__init(duplicate.position() + rootOffset, duplicate);
                        return metadata;
                    }
                }
            }
            throw new IOException("Cannot read metadata.");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
