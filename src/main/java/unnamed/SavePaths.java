/*
 * A mutable holder for a content Uri, a save path and a thumbnail save path; toString prints all
 * three with short labels.
 */
package unnamed;

import android.net.Uri;

public final class SavePaths {

    public Uri contentUri;
    public String savePath;
    public String thumbSavePath;

    public final String toString() {
        return "cu = " + this.contentUri + ", sp = " + this.savePath + ", thsp = " + this.thumbSavePath;
    }
}
