/*
 * Keeps byte records durably in one file and returns them oldest first. The constructor loads
 * fileLength, elementCount and the first and last Element from the file header. add writes an
 * element after last and then rewrites the header, remove only advances first in the header, and
 * ElementInputStream reads one element's data. Every offset passes through wrapPosition, and
 * ringRead and ringWrite split any access that crosses the file end. add, remove, isEmpty and
 * close synchronize on the instance.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.NoSuchElementException;

/**
 * A file-backed FIFO queue of byte records (Crashlytics' QueueFile, which FileLogStore copies;
 * the library is not served). The file starts with a 16-byte header (file length, element count,
 * first and last element positions); each element is a 4-byte length followed by its data. The
 * elements form a ring after the header, and the file doubles when an element does not fit.
 */
public final class Journal implements Closeable {
    static final int INITIAL_LENGTH = 4096;
    static final int HEADER_LENGTH = 16;

    private final RandomAccessFile raf;
    int fileLength;
    public int elementCount;
    public Element first;
    private Element last;
    private final byte[] buffer = new byte[16];

    /** A record's place in the file: where its length header starts, and its data length. */
    public static final class Element {
        static final int HEADER_LENGTH = 4;
        /**
         * Stands for an absent element: an empty queue stores 0 for its first and last position,
         * and readElement maps 0 to this.
         */
        static final Element NULL = new Element(0, 0);
        public final int position;
        public final int length;

        Element(int position, int length) {
            this.position = position;
            this.length = length;
        }
    }

    /** Reads one element's data, following the ring past the end of the file. */
    public final class ElementInputStream extends InputStream {
        private int position;
        private int remaining;

        public ElementInputStream(Element element) {
            // Skips the 4-byte length header; a length header that ends exactly at the file end
            // puts the data at offset 16.
            position = wrapPosition(element.position + Element.HEADER_LENGTH);
            remaining = element.length;
        }

        @Override
        public int read(byte[] bytes, int offset, int length) throws IOException {
            if (remaining <= 0) {
                return -1;
            }
            // A request larger than what remains is cut down, so asking for 100 bytes when 30 are
            // left returns 30.
            if (length > remaining) {
                length = remaining;
            }
            ringRead(position, bytes, offset, length);
            position = wrapPosition(position + length);
            remaining -= length;
            return length;
        }

        @Override
        public int read() throws IOException {
            if (remaining == 0) {
                return -1;
            }
            // Seeks every time because the file pointer is shared with every other access to the
            // queue.
            raf.seek(position);
            int b = raf.read();
            position = wrapPosition(position + 1);
            remaining--;
            return b;
        }
    }

    public Journal(File file) throws IOException {
        if (!file.exists()) {
            initialize(file);
        }
        // Mode rwd writes the file's content synchronously to the device.
        raf = new RandomAccessFile(file, "rwd");
        try {
            raf.seek(0);
            raf.readFully(buffer);
            fileLength = readInt(buffer, 0);
            // A header that claims more bytes than the file has means the file was cut short, so
            // it is refused.
            if (fileLength > raf.length()) {
                throw new IOException("File is truncated. Expected length: " + fileLength
                        + ", Actual length: " + raf.length());
            }
            elementCount = readInt(buffer, 4);
            int firstOffset = readInt(buffer, 8);
            int lastOffset = readInt(buffer, 12);
            first = readElement(firstOffset);
            last = readElement(lastOffset);
        } catch (IOException e) {
            // No Journal exists to close the handle later, so it is closed here before rethrowing.
            raf.close();
            throw e;
        }
    }

    private static void initialize(File file) throws IOException {
        // The header is written into a temporary file that is then renamed, so the real path only
        // receives a file whose header is complete.
        File tempFile = new File(file.getPath() + ".tmp");
        RandomAccessFile temp = new RandomAccessFile(tempFile, "rwd");
        try {
            temp.setLength(INITIAL_LENGTH);
            temp.seek(0);
            byte[] header = new byte[16];
            writeInts(header, INITIAL_LENGTH, 0, 0, 0);
            temp.write(header);
        } finally {
            temp.close();
        }
        if (!tempFile.renameTo(file)) {
            throw new IOException("Rename failed!");
        }
    }

    private static void writeInt(byte[] buffer, int offset, int value) {
        buffer[offset] = (byte) (value >> 24);
        buffer[offset + 1] = (byte) (value >> 16);
        buffer[offset + 2] = (byte) (value >> 8);
        buffer[offset + 3] = (byte) value;
    }

    private static void writeInts(byte[] buffer, int... values) {
        int offset = 0;
        for (int value : values) {
            writeInt(buffer, offset, value);
            offset += 4;
        }
    }

    private static int readInt(byte[] buffer, int offset) {
        // Big-endian; masking with 0xff stops sign extension, so bytes 0, 0, 16, 0 give 4096.
        return ((buffer[offset] & 0xff) << 24) + ((buffer[offset + 1] & 0xff) << 16)
                + ((buffer[offset + 2] & 0xff) << 8) + (buffer[offset + 3] & 0xff);
    }

    private void writeHeader(int fileLength, int elementCount, int firstPosition, int lastPosition)
            throws IOException {
        writeInts(buffer, fileLength, elementCount, firstPosition, lastPosition);
        raf.seek(0);
        raf.write(buffer);
    }

    public Element readElement(int position) throws IOException {
        // Elements start at or after the 16-byte header, so position 0 is never a real element.
        if (position == 0) {
            return Element.NULL;
        }
        byte[] header = new byte[Element.HEADER_LENGTH];
        ringRead(position, header, 0, Element.HEADER_LENGTH);
        return new Element(position, readInt(header, 0));
    }

    /** A position past the end of the file continues right after the header. */
    public int wrapPosition(int position) {
        // Only one wrap is applied: with fileLength 4096, position 4100 becomes 20.
        return position < fileLength ? position : HEADER_LENGTH + position - fileLength;
    }

    private void ringWrite(int position, byte[] bytes, int offset, int count) throws IOException {
        position = wrapPosition(position);
        if (position + count <= fileLength) {
            raf.seek(position);
            raf.write(bytes, offset, count);
        } else {
            // Split at the file end: with fileLength 4096, 10 bytes at 4090 become 6 bytes there
            // and 4 bytes at offset 16.
            int beforeEof = fileLength - position;
            raf.seek(position);
            raf.write(bytes, offset, beforeEof);
            raf.seek(HEADER_LENGTH);
            raf.write(bytes, offset + beforeEof, count - beforeEof);
        }
    }

    private void ringRead(int position, byte[] bytes, int offset, int count) throws IOException {
        position = wrapPosition(position);
        if (position + count <= fileLength) {
            raf.seek(position);
            raf.readFully(bytes, offset, count);
        } else {
            int beforeEof = fileLength - position;
            raf.seek(position);
            raf.readFully(bytes, offset, beforeEof);
            raf.seek(HEADER_LENGTH);
            raf.readFully(bytes, offset + beforeEof, count - beforeEof);
        }
    }

    public void add(byte[] data) throws IOException {
        add(data, 0, data.length);
    }

    public synchronized void add(byte[] data, int offset, int count) throws IOException {
        // Growing first settles fileLength and last's position, which the new element's position
        // depends on.
        expandIfNecessary(count);
        boolean wasEmpty = isEmpty();
        int position = wasEmpty ? HEADER_LENGTH
                : wrapPosition(last.position + Element.HEADER_LENGTH + last.length);
        Element newLast = new Element(position, count);
        byte[] header = new byte[Element.HEADER_LENGTH];
        writeInt(header, 0, count);
        ringWrite(newLast.position, header, 0, Element.HEADER_LENGTH);
        ringWrite(newLast.position + Element.HEADER_LENGTH, data, offset, count);
        int firstPosition = wasEmpty ? newLast.position : first.position;
        // The file header is rewritten only after the element bytes, and the fields below only
        // after that, so a failure in those writes leaves both describing the old queue.
        writeHeader(fileLength, elementCount + 1, firstPosition, newLast.position);
        last = newLast;
        elementCount++;
        if (wasEmpty) {
            first = last;
        }
    }

    /** The bytes in use: the header, and each element's length header and data. */
    public int usedBytes() {
        if (elementCount == 0) {
            return HEADER_LENGTH;
        }
        // Contiguous case: from first's start to last's end, plus the header; first and last both
        // at 16 with 10 bytes of data give 30.
        if (last.position >= first.position) {
            return (last.position - first.position) + Element.HEADER_LENGTH + last.length
                    + HEADER_LENGTH;
        }
        // Wrapped case: last's end, counted from offset 0, already includes the header; with
        // fileLength 4096, first at 4000 and last at 100 holding 20 bytes, this is 96 + 16 + 108 =
        // 220.
        return last.position + Element.HEADER_LENGTH + last.length + fileLength - first.position;
    }

    private void expandIfNecessary(int dataLength) throws IOException {
        int elementLength = Element.HEADER_LENGTH + dataLength;
        int remainingBytes = fileLength - usedBytes();
        if (remainingBytes >= elementLength) {
            return;
        }
        int previousLength = fileLength;
        int newLength;
        // Each doubling adds the old length to the free space: 4096 bytes with 4000 used leave 96,
        // a 100-byte record needs 104, and one doubling to 8192 is enough.
        do {
            remainingBytes += previousLength;
            newLength = previousLength << 1;
            previousLength = newLength;
        } while (remainingBytes < elementLength);
        raf.setLength(newLength);
        raf.getChannel().force(true);
        // Uses the old fileLength, so the end is found in the ring as it was laid out before
        // growing.
        int endOfLastElement = wrapPosition(last.position + Element.HEADER_LENGTH + last.length);
        // A ring that wraps is made contiguous by moving its start-of-file part past the old end.
        if (endOfLastElement < first.position) {
            // Copies the run from offset 16 up to last's end onto the old file end, where the part
            // of the ring starting at first continues.
            FileChannel channel = raf.getChannel();
            channel.position(fileLength);
            int count = endOfLastElement - HEADER_LENGTH;
            if (channel.transferTo(HEADER_LENGTH, count, channel) != count) {
                throw new AssertionError("Copied insufficient number of bytes!");
            }
        }
        if (last.position < first.position) {
            // last shifts along with its bytes: an old length of 4096 and position 100 give 4180.
            int newLastPosition = fileLength + last.position - HEADER_LENGTH;
            writeHeader(newLength, elementCount, first.position, newLastPosition);
            last = new Element(newLastPosition, last.length);
        } else {
            writeHeader(newLength, elementCount, first.position, last.position);
        }
        // Updated only now because wrapPosition above needed the old length.
        fileLength = newLength;
    }

    public synchronized boolean isEmpty() {
        return elementCount == 0;
    }

    /** Removes the eldest element. */
    public synchronized void remove() throws IOException {
        if (isEmpty()) {
            throw new NoSuchElementException();
        }
        if (elementCount == 1) {
            // With the only element gone, the header returns to the initial empty form and a grown
            // file is cut back to 4096 bytes.
            writeHeader(INITIAL_LENGTH, 0, 0, 0);
            elementCount = 0;
            first = Element.NULL;
            last = Element.NULL;
            if (fileLength > INITIAL_LENGTH) {
                raf.setLength(INITIAL_LENGTH);
                raf.getChannel().force(true);
            }
            fileLength = INITIAL_LENGTH;
        } else {
            // The next element follows first's data, and its length header is read before the file
            // header moves. The removed bytes stay in the file, outside the ring.
            int newFirstPosition = wrapPosition(first.position + Element.HEADER_LENGTH + first.length);
            Element newFirst = readElement(newFirstPosition);
            writeHeader(fileLength, elementCount - 1, newFirstPosition, last.position);
            elementCount--;
            first = newFirst;
        }
    }

    @Override
    public synchronized void close() throws IOException {
        raf.close();
    }
}
