package unnamed;

import android.net.Uri;

/**
 * Follows the saving of one loaded image: the image arrived, was written to a file or a content
 * URI, or could not be loaded or written.
 */
public interface SaveListener {

    void onLoaded();

    void onSaved(String path);

    void onSaved(Uri uri);

    void onError(Exception e);
}
