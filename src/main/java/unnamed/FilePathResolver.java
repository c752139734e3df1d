package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Utility class used for obtaining the actual path of a file from its Uri.
 */
public final class FilePathResolver
{
    /**
     * A null path is ignored. Deletion is tried only if the file exists and is writable at call
     * time. It runs on a new thread whose result is ignored, so this method returns before the
     * file is gone.
     */
    public static void deleteFileInBackground(String path)
    {
        if(path == null)
        {
            return;
        }

        final File file = new File(path);

        if(file.exists() && file.canWrite())
        {
            new Thread(new Runnable()
            {
                @Override
                public void run() {
                    file.delete();
                }
            }).start();
        }
    }

    /**
     * Will try to grab the file path spawning from the given Uri/file descriptor
     *
     * @param mContext task Context
     * @param imageUri URI of the give file
     * @param fileDescriptor file descriptor
     * @return actual path of the file
     */
    @SuppressLint("NewApi")
    public static String resolvePath(Context mContext, Uri imageUri, int fileDescriptor)
    {
        String filePath = FilePathResolver.getDataColumnPath(mContext, imageUri);

        // Used only when the URI gives no path. Descriptor 0 means none was supplied.
        if (filePath == null && fileDescriptor != 0)
        {
            try
            {
                //Obtain symlink of the file descriptor and determine the file path
                Path fdPath = Paths.get("/proc/self/fd/" + fileDescriptor);
                Path realPath = Files.readSymbolicLink(fdPath);
                filePath = realPath.toString();
            }
            catch(Exception e)
            {
                // Any failure is logged and gives null.
                Analytics.recordException(e);
                filePath = null;
            }
        }

        return filePath;
    }

    /**
     * Will try to grab the file path spawning from the given Uri
     *
     * @param mContext task Context
     * @param imageUri URI of the give file
     * @return actual path of the file
     */
    @SuppressLint("NewApi")
    public static String getDataColumnPath(Context mContext, Uri imageUri)
    {
        if(imageUri == null)
        {
            return null;
        }

        // A file URI's path is returned without checking that the file exists.
        if ("file".equalsIgnoreCase(imageUri.getScheme()))
        {
            return imageUri.getPath();
        }

        if ("content".equalsIgnoreCase(imageUri.getScheme()))
        {
            // If the provider has no _data column, getColumnIndexOrThrow throws; the outer catch
            // logs it and null is returned.
            String[] projection = { "_data" };

            try
            {
                // A null cursor makes the next call throw, which the outer catch logs.
                Cursor cursor = mContext.getContentResolver().query(imageUri, projection, null, null, null);

                try
                {
                    String dataPath = null;
                    int column_index = cursor.getColumnIndexOrThrow("_data");
                    // An empty cursor is logged and gives null.
                    if(cursor.moveToFirst())
                    {
                        dataPath = cursor.getString(column_index);
                    }
                    else Analytics.recordException(new NullPointerException("npe_160"));

                    return dataPath;
                }
                finally
                {
                    // Runs even on return, so the cursor is always closed once it exists.
                    if(cursor != null)
                    {
                        cursor.close();
                    }
                }
            }
            catch(Exception e)
            {
                Analytics.recordException(e);
            }
        }

        // Other schemes, and content queries that fail, give null.
        return null;
    }
}
