package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dallelio.bluetube.controller.enums.DownloaderFailureCause;
import com.dallelio.bluetube.controller.enums.DownloaderStatus;
import com.dallelio.bluetube.controller.enums.DownloaderStopReason;
import com.dallelio.bluetube.controller.enums.MediaType;
import com.dallelio.bluetube.controller.services.DownloaderService;
import com.dallelio.bluetube.controller.utils.ControlPanel;
import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.selbevik.easydriod.enums.Mime;

import java.io.File;

/**
 * What the downloader does once MediaFetchTask has stored a record's status. type picks it:
 * 3 starts the record's download (status 1 stored): the download thread for a video, a Glide
 * load saved by BitmapLoadListener for a picture; 6 moves on to the next queued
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
                if (record.hasPicture()) {
                    startPictureDownload();
                    break;
                }
                service.downloadThread = new DownloadThread(service, record);
                service.downloadThread.start();
                break;
            }
            default: {
                service.startNextDownload();
            }
        }
    }

    /**
     * A picture record's download: Glide loads its image and BitmapLoadListener saves it as
     * <uniqueKey>.jpg, into a MediaStore entry on Android 11 and later, else into the pictures
     * folder; DefaultSaveListener then ends the record through the service.
     */
    private void startPictureDownload() {
        service.reportDownloadResult(DownloaderStatus.STARTED, DownloaderFailureCause.NONE, record, MediaType.PICTURE);
        String fileName = record.getUniqueKey() + Mime.JPEG.ext;
        SavePaths paths = new SavePaths();
        if (ControlPanel.isAndroid11OrLater()) {
            paths.contentUri = UriResolver.resolve(service.self, fileName);
        } else {
            paths.savePath = StorageDirectories.picturesDirectory + File.separator + fileName;
        }
        // Without a target nothing is attempted, as in DownloadThread.
        if (paths.contentUri == null && paths.savePath == null) {
            service.stopDownloading(DownloaderStopReason.FAILED, DownloaderFailureCause.NULL_CONTENT_URL);
            return;
        }
        service.busy = true;
        LoadCallback<Bitmap> callback = new BitmapLoadListener(new DefaultSaveListener(service, record), service.self, paths);
        Glide.with(service.self).asBitmap().load(record.picture).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                callback.onLoadFailed(e);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                callback.onResourceReady(resource);
                return false;
            }
        }).submit();
    }
}
