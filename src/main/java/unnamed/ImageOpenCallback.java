package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.List;

/**
 * Queues the images picked in the preview, or a record the popup's Download downloads again,
 * for download once the storage permission is granted.
 */
public final class ImageOpenCallback extends PermissionCallback {
    public final BaseFragment owner;
    public final MediaRecord parent;
    public final List<MediaRecord> records;

    public ImageOpenCallback(BaseFragment owner, MediaRecord parent, List<MediaRecord> records) {
        this.owner = owner;
        this.parent = parent;
        this.records = records;
    }

    @Override
    public final void onGranted(List<String> list, boolean z) {
        super.onGranted(list, z);
        owner.queueDownloads(parent, records);
    }
}
