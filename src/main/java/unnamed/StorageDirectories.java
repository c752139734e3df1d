/*
 * Locates and creates the movie, picture and thumbnail directories, caching their paths in static
 * fields shared by all callers. initDirectories grants the SD card feature permission, then
 * ensures movies, pictures and thumbs in that order. Thumbs must come last because that folder
 * lives inside the pictures directory. Each ensure step builds its folder under sdCardPath when it
 * is set, and otherwise under public external storage. Failures are recorded through Analytics and
 * are never thrown. getThumbFilePath joins the cached thumbs path with a name and the JPEG
 * extension.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.selbevik.easydriod.enums.Mime;
import com.dallelio.bluetube.controller.utils.ControlPanel;
import com.dallelio.bluetube.model.exception.UnexpectedIOException;

import java.io.File;
import java.io.IOException;

public final class StorageDirectories {
    /**
     * When non-null, the movie and picture directories are built under this root; when null, they
     * are built under public external storage.
     */
    public static String sdCardPath;
    public static String moviesDirectory;
    public static String picturesDirectory;
    public static String thumbsDirectory;

    /**
     * A null path returns false without touching the file system, so an unset cached path counts
     * as missing.
     */
    public static boolean fileExists(final String path) {
        return path != null && new File(path).exists();
    }

    public static String getThumbFilePath(final String name) {
        // There is no null check: if thumbsDirectory is still null, string concatenation yields a
        // path starting with null, so initDirectories must run first.
        return StorageDirectories.thumbsDirectory + File.separator +
                name + Mime.JPEG.ext;
    }

    /**
     * Synchronized on the class, so concurrent calls run the whole sequence one at a time;
     * ensureThumbsDirectory reads picturesDirectory, so it must run after ensurePicturesDirectory.
     */
    public synchronized static void initDirectories(final Context context) {
        ControlPanel.grantFeaturePermission(ControlPanel.Feature.SD_CARD_SUPPORT, context);
        StorageDirectories.ensureMoviesDirectory(context);
        StorageDirectories.ensurePicturesDirectory(context);
        StorageDirectories.ensureThumbsDirectory(context);
    }

    public static void ensurePicturesDirectory(final Context context) {
        // A cached path that still exists ends the call; when creation fails the field becomes
        // null, so a later call tries again.
        if (StorageDirectories.fileExists(StorageDirectories.picturesDirectory)) {
            return;
        }
        if (StorageDirectories.sdCardPath != null) {
            // With sdCardPath /mnt/sd this yields /mnt/sd/SDPlusPictures, since DIRECTORY_PICTURES
            // is Pictures and the Android separator is a slash.
            StorageDirectories.picturesDirectory = StorageDirectories.createSdPlusDirectory(
                    StorageDirectories.sdCardPath, Environment.DIRECTORY_PICTURES
            );
        } else {
            StorageDirectories.picturesDirectory = StorageDirectories.createPublicDirectory(
                    Environment.DIRECTORY_PICTURES, "SDPlus" + Environment.DIRECTORY_PICTURES
            );
        }
        // Null and missing paths get separate messages; both pass all=true, so either can add the
        // second report.
        if (StorageDirectories.picturesDirectory == null) {
            StorageDirectories.reportDirectoryError(
                    context,
                    "Failed to create picture directory at null path.",
                    true
            );
        } else if (!StorageDirectories.fileExists(StorageDirectories.picturesDirectory)) {
            StorageDirectories.reportDirectoryError(
                    context,
                    "Failed to create picture directory at path: " +
                            StorageDirectories.picturesDirectory,
                    true
            );
        }
    }

    public static void ensureThumbsDirectory(final Context context) {
        // This method has no early return. When picturesDirectory is missing nothing is created,
        // and the check below reports whatever thumbsDirectory holds.
        if (StorageDirectories.fileExists(StorageDirectories.picturesDirectory)) {
            if (!StorageDirectories.fileExists(StorageDirectories.thumbsDirectory)) {
                final String thumbsDirectoryPath =
                        StorageDirectories.picturesDirectory + File.separator + ".thumbs";
                final File thumbsFile = new File(thumbsDirectoryPath);
                // mkdirs returns false when it creates nothing, so an existing folder is accepted
                // through exists first.
                if (thumbsFile.exists() || thumbsFile.mkdirs()) {
                    StorageDirectories.thumbsDirectory = thumbsDirectoryPath;
                    if (StorageDirectories.fileExists(thumbsDirectoryPath)) {
                        final String noMediaFilePath =
                                StorageDirectories.thumbsDirectory + File.separator + ".nomedia";
                        final File nomedia = new File(noMediaFilePath);

                        // A failed .nomedia creation is recorded and never stops setup.
                        try {
                            if (!nomedia.exists()) {
                                //noinspection ResultOfMethodCallIgnored
                                nomedia.createNewFile();
                            }
                        } catch (final IOException ignored) {
                            // nop
                        }
                        // Rechecking existence covers both createNewFile returning false and the
                        // swallowed IOException.
                        if (!nomedia.exists()) {
                            Analytics.recordException(new IOException(
                                    "Failed to create no media file at path: " + noMediaFilePath
                            ));
                        }
                    }
                }
            }
        }
        // Thumbs failures pass all=false, so they never get the second report.
        if (StorageDirectories.thumbsDirectory == null) {
            StorageDirectories.reportDirectoryError(
                    context,
                    "Failed to create thumb directory at null path.",
                    false
            );
        } else if (!StorageDirectories.fileExists(StorageDirectories.thumbsDirectory)) {
            StorageDirectories.reportDirectoryError(
                    context,
                    "Failed to create thumb directory at path: " +
                            StorageDirectories.thumbsDirectory,
                    false
            );
        }
    }

    public static void ensureMoviesDirectory(final Context context) {
        // Same steps as ensurePicturesDirectory with DIRECTORY_MOVIES; for example, sdCardPath
        // /mnt/sd gives /mnt/sd/SDPlusMovies.
        if (StorageDirectories.fileExists(StorageDirectories.moviesDirectory)) {
            return;
        }
        if (StorageDirectories.sdCardPath != null) {
            StorageDirectories.moviesDirectory = StorageDirectories.createSdPlusDirectory(
                    StorageDirectories.sdCardPath, Environment.DIRECTORY_MOVIES
            );
        } else {
            StorageDirectories.moviesDirectory = StorageDirectories.createPublicDirectory(
                    Environment.DIRECTORY_MOVIES, "SDPlus" + Environment.DIRECTORY_MOVIES
            );
        }
        if (StorageDirectories.moviesDirectory == null) {
            StorageDirectories.reportDirectoryError(
                    context,
                    "Failed to create video directory at null path.",
                    true
            );
        } else if (!StorageDirectories.fileExists(StorageDirectories.moviesDirectory)) {
            StorageDirectories.reportDirectoryError(
                    context,
                    "Failed to create video directory at path: " +
                            StorageDirectories.moviesDirectory,
                    true
            );
        }
    }

    public static String createPublicDirectory(String directory, String folderName) {
        String path = new File(
                Environment.getExternalStoragePublicDirectory(directory), folderName
        ).getAbsolutePath();
        File file = new File(path);
        // Returns the absolute path when the folder exists or mkdirs succeeds, and null otherwise.
        // Unlike createSdPlusDirectory it records nothing, leaving the report to the caller.
        return file.exists() || file.mkdirs() ? path : null;
    }

    // Creates the SDPlus directory of the given type under the given root path
    public static String createSdPlusDirectory(String sdCardPath, String type) {
        // There is no separator between SDPlus and type, so /mnt/sd with Movies gives
        // /mnt/sd/SDPlusMovies.
        String path = new StringBuilder().append(sdCardPath)
                .append(File.separator)
                .append("SDPlus")
                .append(type).toString();
        File file = new File(path);
        if (!file.exists() && !file.mkdirs()) {
            // The caller then reports the null path again through reportDirectoryError, so one
            // failure yields two records.
            Analytics.recordException(new IOException("ioe_31"));
            return null; // Creation failed
        }
        return path;
    }

    /**
     * Pictures and movies pass all=true, and thumbs passes false.
     */
    public static void reportDirectoryError(final Context context, final String error,
                                             final boolean all) {
        Analytics.recordException(new IOException(error));
        // The extra report needs all to be true, API level 29 or lower, and WRITE_EXTERNAL_STORAGE
        // granted.
        if (all && Build.VERSION.SDK_INT <= 29 &&
                ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            Analytics.recordException(new UnexpectedIOException());
        }
    }
}
