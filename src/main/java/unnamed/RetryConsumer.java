package unnamed;

import android.app.Activity;

import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.dallelio.bluetube.model.vo.items.TypesItem;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Gets the result of the connectivity check made when the Download tab's retry button is tapped.
 * Offline, the no-internet snackbar is shown and the header stays on RETRY. Online, the record is
 * queued again once the storage permission is granted.
 */
public final class RetryConsumer implements Consumer<Boolean> {
    public final DownloadPresenter presenter;
    public final Activity activity;
    public final MediaRecord record;

    public RetryConsumer(DownloadPresenter presenter, Activity activity, MediaRecord record) {
        this.presenter = presenter;
        this.activity = activity;
        this.record = record;
    }

    @Override
    public void accept(Boolean online) {
        final BaseFragment fragment = (BaseFragment) presenter.host;
        if (!online) {
            fragment.showNoInternetSnackbar();
            presenter.typesItem.updateStatus(TypesItem.ItemStatus.RETRY);
            return;
        }
        if (!fragment.isFragmentAlive()) {
            return;
        }
        PermissionHelper.request(activity, new PermissionCallback() {
            @Override
            public void onGranted(List<String> rejectedPermissions, boolean isGranted) {
                fragment.queueDownloads(record, record.getSubMediaRecords());
            }
        });
    }
}
