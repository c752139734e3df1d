package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.List;

public final class RemoveRecordCallback extends PermissionCallback {
    public final Activity activity;
    public final BaseFragment owner;
    public final MediaRecord record;

    public RemoveRecordCallback(BaseFragment baseMediaFragment, MediaRecord mediaRecord, FragmentActivity fragmentActivity) {
        this.owner = baseMediaFragment;
        this.record = mediaRecord;
        this.activity = fragmentActivity;
    }

    /**
     * Runs only once the permission is granted. The record is removed from the recent records
     * first, then passed with the owner's repository to its session store.
     */
    @Override
    public final void onGranted(List<String> list, boolean z) {
        super.onGranted(list, z);
        RecentMediaRecords.recentRecords.remove(this.record);
        BaseFragment baseMediaFragment = this.owner;
        baseMediaFragment.sessionStore.handleRecord(this.activity, baseMediaFragment.mediaRepository, this.record, null);
    }
}
