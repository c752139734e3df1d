package unnamed;

import android.app.Activity;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.List;

/**
 * Deletes the record through the deleter once the storage permission is granted, after taking it
 * out of the recent records (the Download tab's list), as RemoveRecordCallback does.
 */
public final class DeleteCallback extends PermissionCallback {
    public final BaseFragment owner;
    public final MediaRecord record;
    public final Activity activity;
    public final MediaDeleter deleter;

    public DeleteCallback(BaseFragment owner, MediaRecord record, Activity activity, MediaDeleter deleter) {
        this.owner = owner;
        this.record = record;
        this.activity = activity;
        this.deleter = deleter;
    }

    @Override
    public final void onGranted(List<String> list, boolean z) {
        super.onGranted(list, z);
        RecentMediaRecords.recentRecords.remove(record);
        deleter.handleRecord(activity, owner.mediaRepository, record, null);
    }
}
