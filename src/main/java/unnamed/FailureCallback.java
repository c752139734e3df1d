package unnamed;

import com.dallelio.bluetube.controller.enums.DownloaderFailureCause;
import com.dallelio.bluetube.controller.enums.DownloaderStatus;
import com.dallelio.bluetube.controller.services.DownloaderService;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

/**
 * Runs when tryDownload fails to start a download because the record's file is already on disk,
 * once the record is stored as done (status 3): listeners are told the record is complete.
 */
public final class FailureCallback implements DownloadComponents.Callback {
    public final DownloaderService service;
    public final MediaRecord record;

    public FailureCallback(DownloaderService service, MediaRecord record) {
        this.service = service;
        this.record = record;
    }

    @Override
    public final void onComplete() {
        service.reportDownloadResult(DownloaderStatus.SUCCESS, DownloaderFailureCause.NONE, record, record.getMediaType());
    }
}
