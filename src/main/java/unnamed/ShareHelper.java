package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shares a record's downloaded media through the system chooser: the sub-records' files for a
 * collection, else the record's own file. A record with nothing on the device shares its post URL
 * as text. Files go out as content URIs of the app's FileProvider (authority: package +
 * ".fileprovider").
 */
public final class ShareHelper {

    public static void share(Activity activity, MediaRecord record) {
        List<MediaRecord> records = record.hasSubMediaRecords() ? record.getSubMediaRecords() : java.util.Collections.singletonList(record);
        ArrayList<Uri> uris = new ArrayList<>();
        boolean video = false;
        boolean picture = false;
        for (MediaRecord r : records) {
            String path = r.getLocalFilePath();
            if (path != null && new File(path).exists()) {
                uris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path)));
                if (r.hasVideo()) {
                    video = true;
                } else {
                    picture = true;
                }
            }
        }
        Intent intent;
        if (uris.isEmpty()) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, record.postUrl);
        } else {
            String type = video && picture ? "*/*" : video ? "video/*" : "image/*";
            if (uris.size() == 1) {
                intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
            } else {
                intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            }
            intent.setType(type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
