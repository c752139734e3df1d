package unnamed;

import android.net.Uri;

import com.dallelio.bluetube.controller.enums.DownloaderFailureCause;
import com.dallelio.bluetube.controller.enums.DownloaderStopReason;
import com.dallelio.bluetube.controller.services.DownloaderService;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

/**
 * Ends a picture record's download through the service, as DownloadThread ends a video's: a saved
 * file is registered, a saved MediaStore entry is finished, a failure stops the service. The
 * service is no longer busy once the picture is saved or has failed.
 */
public final class DefaultSaveListener implements SaveListener {
    public final DownloaderService service;
    public final MediaRecord record;

    public DefaultSaveListener(DownloaderService service, MediaRecord record) {
        this.service = service;
        this.record = record;
    }

    @Override
    public final void onLoaded() {
        DownloaderService.lastStartTime = System.currentTimeMillis();
    }

    @Override
    public final void onSaved(String path) {
        service.busy = false;
        if (service.stopped) {
            Analytics.instance.sendLog(AppRoot.instance.download.stopped.getValue());
        } else {
            service.registerDownload(record, path);
        }
    }

    @Override
    public final void onSaved(Uri uri) {
        service.busy = false;
        if (service.stopped) {
            Analytics.instance.sendLog(AppRoot.instance.download.stopped.getValue());
        } else {
            service.finishPendingDownload(record, uri);
        }
    }

    @Override
    public final void onError(Exception e) {
        service.busy = false;
        Analytics.recordException(e);
        service.stopWithReason(null, record, DownloaderStopReason.EXCEPTION, DownloaderFailureCause.PICTURE_DOWNLOAD_EXCEPTION);
    }
}
