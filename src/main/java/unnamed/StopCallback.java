package unnamed;

import com.dallelio.bluetube.controller.enums.DownloaderFailureCause;
import com.dallelio.bluetube.controller.enums.DownloaderStatus;
import com.dallelio.bluetube.controller.enums.DownloaderStopReason;
import com.dallelio.bluetube.controller.services.DownloaderService;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

/**
 * Ends a failed download after StopTask: the record goes back to idle, the failure is reported
 * and the service stops with the reason.
 */
public final class StopCallback implements DownloadComponents.Callback {
    public final DownloaderService service;
    public final DownloaderFailureCause cause;
    public final MediaRecord record;
    public final DownloaderStopReason reason;

    public StopCallback(DownloaderService service, DownloaderFailureCause cause, MediaRecord record, DownloaderStopReason reason) {
        this.service = service;
        this.cause = cause;
        this.record = record;
        this.reason = reason;
    }

    @Override
    public final void onComplete() {
        record.resetStatus();
        service.reportDownloadResult(DownloaderStatus.FAILED, cause, record, record.getMediaType());
        service.stopDownloading(reason, cause);
    }
}
