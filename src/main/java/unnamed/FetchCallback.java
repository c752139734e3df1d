package unnamed;

import com.dallelio.bluetube.controller.services.DownloaderService;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

/**
 * What the downloader does once MediaFetchTask has stored a record's status. type picks it:
 * 3 starts the download thread for the record (status 1 stored); 6 moves on to the next queued
 * record (the record was already complete, status 3 stored).
 */
public final class FetchCallback implements DownloadComponents.Callback {
    public final int type;
    public final DownloaderService service;
    public final MediaRecord record;

    public FetchCallback(int type, DownloaderService service, MediaRecord record) {
        this.type = type;
        this.service = service;
        this.record = record;
    }

    @Override
    public final void onComplete() {
        switch (type) {
            case 3: {
                service.downloadThread = new DownloadThread(service, record);
                service.downloadThread.start();
                break;
            }
            default: {
                service.startNextDownload();
            }
        }
    }
}
