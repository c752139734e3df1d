/*
 * Keeps timestamped log lines in a Journal backed by one file, capped at 64 KiB, and reads them
 * all back as one UTF-8 string. getJournal opens the journal on first use, and close drops it, so
 * the next read or write opens it again. writeLog shortens and flattens each message, appends it,
 * then removes entries until the used size fits the cap. readLog walks the elements from the first
 * and copies them in turn into one buffer.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.util.Objects;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;

/**
 * A {@link LogStore} that keeps log lines in a file-backed {@link Journal}.
 */
public final class FileLogStore implements LogStore {
    public static final Charset utf8 = Charset.forName("UTF-8");
    public final int maxSize;
    public final File logFile;
    public Journal journal;

    /**
     * A byte buffer plus the count of its leading bytes that were filled; readLog copies out only
     * that many.
     */
    public static final class Payload {

        public final byte[] data;
        public final int length;

        public Payload(byte[] data, int length) {
            this.data = data;
            this.length = length;
        }
    }

    public FileLogStore(File file) {
        this.logFile = file;
        // The cap is 65536 bytes, and writeLog keeps a single message to a quarter of it, 16384
        // characters.
        maxSize = 64 * 1024;
    }

    @Override
    public void close() {
        CommonUtils.closeQuietly(journal);
        journal = null;
    }

    @Override
    public String readLog() {
        Payload byteString = null;
        if (logFile.exists()) {
            // If the file exists but the journal cannot be opened, readLog returns null, just as
            // when the file is absent.
            Journal ringBuffer = getJournal();
            if (ringBuffer != null) {
                final int[] offsetHolder = new int[] {0};
                final byte[] bytes = new byte[ringBuffer.usedBytes()];
                try {
                    Journal current = this.journal;
                    synchronized (current) {
                        int position = current.first.position;
                        for (int i = 0; i < current.elementCount; i++) {
                            Journal.Element element = current.readElement(position);
                            Journal.ElementInputStream in = current.new ElementInputStream(element);
                            int length = element.length;
                            try {
                                in.read(bytes, offsetHolder[0], length);
                                offsetHolder[0] += length;
                            } finally {
                                in.close();
                            }
                            // skip the 4-byte element header plus its data
                            position = current.wrapPosition(element.position + 4 + element.length);
                        }
                    }
                } catch (IOException ex) {
                    // Ignored
                }
                // If an IOException stops the loop part way, the bytes read so far are still
                // returned, because the length is the offset reached.
                byteString = new Payload(bytes, offsetHolder[0]);
            }
        }

        final byte[] bytes;
        if (byteString == null) {
            bytes = null;
        } else {
            bytes = new byte[byteString.length];
            System.arraycopy(byteString.data, 0, bytes, 0, byteString.length);
        }
        // No payload yields null, not an empty string.
        return bytes != null ? new String(bytes, utf8) : null;
    }

    private Journal getJournal() {
        if (journal == null) {
            try {
                journal = new Journal(logFile);
            } catch (IOException ex) {
                // A failed open leaves journal null, so writes are skipped and reads return null;
                // the next call tries to open it again.
                Objects.toString(logFile);
            }
        }
        return journal;
    }

    @Override
    public void writeLog(String logMessage, long timestampMillis) {
        getJournal();
        if (journal != null) {
            try {
                // A null message is stored as the text null.
                logMessage = logMessage == null ? "null" : logMessage;

                // Longer messages keep only their tail behind a leading "..."; e.g. a
                // 20000-character message becomes "..." plus its last 16384 characters.
                int inset = maxSize / 4;
                logMessage = logMessage.length() > inset
                        ? "..." + logMessage.substring(logMessage.length() - inset)
                        : logMessage;
                // Carriage returns and newlines become spaces, so each entry is one line ended by
                // the %n line separator.
                logMessage = logMessage.replaceAll("\r", " ");
                logMessage = logMessage.replaceAll("\n", " ");

                final byte[] entryBytes =
                        String.format(Locale.US, "%d %s%n", timestampMillis, logMessage).getBytes(utf8);

                journal.add(entryBytes);
                // remove is called until usedBytes is at most maxSize or the journal is empty, so
                // the entry just added counts toward the cap.
                while (!journal.isEmpty() && journal.usedBytes() > maxSize) {
                    journal.remove();
                }
            } catch (IOException e) {
            }
        }
    }
}
