package unnamed;

import com.dallelio.bluetube.controller.enums.MediaType;
import com.dallelio.bluetube.controller.services.DownloaderService;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

/**
 * Runs once a file downloaded before Android 11 is in the MediaStore: the record is done
 * (status 3) and is stored; PendingCompleteCallback then reports the result.
 */
public final class DownloadCallback implements Runnable {
    public final DownloaderService service;
    public final MediaRecord record;
    public final MediaType mediaType;

    public DownloadCallback(DownloaderService service, MediaRecord record, MediaType mediaType) {
        this.service = service;
        this.record = record;
        this.mediaType = mediaType;
    }

    @Override
    public final void run() {
        record.setStatus(3);
        service.downloadManager.submitRecord(record, new PendingCompleteCallback(service, record, mediaType));
    }
}
