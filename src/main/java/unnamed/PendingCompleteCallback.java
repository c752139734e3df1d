package unnamed;

import com.dallelio.bluetube.controller.enums.DownloaderFailureCause;
import com.dallelio.bluetube.controller.enums.DownloaderStatus;
import com.dallelio.bluetube.controller.enums.MediaType;
import com.dallelio.bluetube.controller.services.DownloaderService;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

/**
 * Runs once a finished download's record (status 3) is stored: the saved record (which a bound
 * screen reads back into its header) and the success are reported, and the service goes on with
 * the next queued record.
 */
public final class PendingCompleteCallback implements DownloadComponents.Callback {
    public final DownloaderService service;
    public final MediaRecord record;
    public final MediaType mediaType;

    public PendingCompleteCallback(DownloaderService service, MediaRecord record, MediaType mediaType) {
        this.service = service;
        this.record = record;
        this.mediaType = mediaType;
    }

    @Override
    public final void onComplete() {
        service.reportDownloadResult(DownloaderStatus.MEDIA_RECORD_SAVED, DownloaderFailureCause.NONE, record, mediaType);
        service.reportDownloadResult(DownloaderStatus.SUCCESS, DownloaderFailureCause.NONE, record, mediaType);
        service.startNextDownload();
    }
}
