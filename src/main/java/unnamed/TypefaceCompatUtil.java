/*
 * Static file helpers for font loading. They copy a raw resource or stream into a file, reserve a
 * unique temporary file in the cache directory, and memory-map a content URI read-only. I/O
 * failures come back as false or null instead of exceptions. Streams are closed through
 * closeQuietly in finally blocks, so they are released on both the success and failure paths.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class TypefaceCompatUtil {

    /**
     * Closes the given {@code closeable}, catching any {@link IOException} it throws.
     */
    public static void closeQuietly(Closeable closeable) {
        // A null argument is skipped, so finally blocks can pass a stream that never got opened.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * Copies the raw resource {@code id} to the given {@code file}. Returns whether successful.
     */
    public static boolean copyRawResourceToFile(File file, Resources res, int id) {
        InputStream in = null;
        try {
            in = res.openRawResource(id);
            // An invalid id makes openRawResource throw Resources.NotFoundException, which
            // propagates and is not turned into false.
            return writeStreamToFile(file, in);
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Writes the given {@code in}stream to the given {@code file}. Returns whether successful.
     */
    public static boolean writeStreamToFile(File file, InputStream in) {
        // Disk writes are allowed on this thread while copying. The previous policy is restored in
        // finally.
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskWrites();
        FileOutputStream out = null;
        try {
            // false truncates any existing file, so it is overwritten rather than appended to.
            out = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int readLen;
            while ((readLen = in.read(buffer)) != -1) {
                // Only readLen bytes are written because the last chunk is usually partial. For
                // example, 2500 bytes go out as 1024, 1024 and 452.
                out.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            e.getMessage();
            return false;
        } finally {
            closeQuietly(out);
            StrictMode.setThreadPolicy(old);
        }
    }

    /**
     * Returns a new file usable for the process. Returns {@code null} if failed.
     */
    public static File createTempFontFile(Context context) {
        File directory = context.getCacheDir();
        if (directory == null) {
            return null;
        }
        // Including the pid and tid keeps the names distinct across processes and threads, e.g.
        // ".font123-456-0", ".font123-456-1".
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        // Check 100 times.
        for (int i = 0; i < 100; ++i) {
            File file = new File(directory, prefix + i);
            try {
                // createNewFile succeeds only when the name is free, so taken names move on to the
                // next suffix. Once all 100 are taken, the method returns null.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // ignore
            }
        }
        return null;
    }

    /* Maps the file behind the given uri read-only; returns null on failure. */
    public static MappedByteBuffer mapFontFile(Context context, final Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        // try-with-resources closes the descriptor and stream. The mapped buffer stays valid after
        // its channel is closed.
        try (ParcelFileDescriptor fd = ContentResolverHelper.openFileDescriptor(resolver, uri, "r", null)) {
            if (fd == null) {
                return null;
            }
            try (FileInputStream inputStream = new FileInputStream(fd.getFileDescriptor())) {
                FileChannel channel = inputStream.getChannel();
                long size = channel.size();
                // Maps the entire file, from offset 0 to its current size.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
            }
        } catch (IOException e) {
            // Covers FileNotFoundException from opening the URI as well as mapping errors.
            return null;
        }
    }

    public static final class ContentResolverHelper {
        /**
         * Passes straight through to ContentResolver.openFileDescriptor with the given mode and
         * cancellation signal.
         */
        public static ParcelFileDescriptor openFileDescriptor(ContentResolver resolver, Uri uri,
                                                              String mode, CancellationSignal cancellationSignal)
                throws FileNotFoundException {
            return resolver.openFileDescriptor(uri, mode, cancellationSignal);
        }
    }

}
