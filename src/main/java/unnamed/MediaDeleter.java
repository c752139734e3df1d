package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dallelio.bluetube.controller.enums.DeleteMediaAction;
import com.dallelio.bluetube.controller.events.DeleteMediaEvent;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Deletes a record with its sub-records: their downloaded files, then their database rows, on a
 * worker thread. On the main thread it then announces DELETED_FROM_DISK and DELETED_FROM_DB and
 * runs onDone when one is given.
 */
public final class MediaDeleter {

    public void handleRecord(Activity activity, DownloadComponents repository, MediaRecord record, Runnable onDone) {
        new Thread(() -> {
            List<MediaRecord> records = record.getSelfAndSubMediaRecords();
            for (MediaRecord r : records) {
                deleteFile(r.pictureFilePath);
                deleteFile(r.thumbFilePath);
                if (r.mediaInfo != null) {
                    deleteFile(r.mediaInfo.videoFilePath);
                    deleteFile(r.mediaInfo.videoFilePathHD);
                    deleteFile(r.mediaInfo.audioFilePath);
                }
            }
            repository.database.mediaRecordDao().deleteList(records);
            new Handler(Looper.getMainLooper()).post(() -> {
                EventBus.getDefault().post(new DeleteMediaEvent(BaseFragment.class, record, DeleteMediaAction.DELETED_FROM_DISK));
                new DispatchRunnable(5, null, record).run();
                if (onDone != null) {
                    onDone.run();
                }
            });
        }).start();
    }

    public static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}
