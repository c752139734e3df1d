package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.List;

/**
 * Queues a collection and its children for download once the storage permission is granted.
 */
public final class BulkDownloadCallback extends PermissionCallback {
    public final BaseFragment fragment;
    public final MediaRecord record;
    public final List<MediaRecord> children;

    public BulkDownloadCallback(BaseFragment fragment, MediaRecord record, List<MediaRecord> children) {
        this.fragment = fragment;
        this.record = record;
        this.children = children;
    }

    @Override
    public void onGranted(List<String> rejectedPermissions, boolean isGranted) {
        fragment.queueDownloads(record, children);
    }
}
