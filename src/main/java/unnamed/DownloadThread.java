/*
 * Downloads one record's video over HTTP into a file on a worker thread, and reports start,
 * progress and outcome to the owning service. run picks the URL: an existing choice, else HD, else
 * standard. It resolves a destination Uri through the content resolver on Android 11+ and in the
 * movies directory otherwise. Each pass of its loop opens a ranged GET from the bytes already on
 * disk and streams 8 KB chunks while the service is not stopped, posting an event when the
 * percentage changes. A pass judged stalled ends early and the loop starts another; errors go to
 * the download monitor and a crash reporter.
 */
package unnamed;

import android.net.TrafficStats;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.selbevik.easydriod.enums.Mime;
import com.dallelio.bluetube.controller.enums.DownloaderFailureCause;
import com.dallelio.bluetube.controller.enums.DownloaderStatus;
import com.dallelio.bluetube.controller.enums.DownloaderStopReason;
import com.dallelio.bluetube.controller.enums.MediaType;
import com.dallelio.bluetube.controller.events.DownloadServiceEvent;
import com.dallelio.bluetube.controller.firebase.FirebaseReporter;
import com.dallelio.bluetube.controller.services.DownloaderService;
import com.dallelio.bluetube.controller.utils.ControlPanel;
import com.dallelio.bluetube.model.db.tables.MediaInfo;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles a single record per instance. It reads and writes the service's stopped, busy and
 * counter fields and the static lastStartTime, which other downloader code also sees.
 */
public final class DownloadThread extends Thread {

    /**
     * The record being downloaded; run changes its mediaInfo.videoUrlToDownload and its
     * downloaded-file path.
     */
    public final MediaRecord record;
    public final DownloaderService service;

    public DownloadThread(DownloaderService service, MediaRecord mediaRecord) {
        this.service = service;
        this.record = mediaRecord;
    }

    @Override
    public final void run() {
        Uri uri;
        super.run();
        // Tags the sockets this thread opens so TrafficStats counts their traffic under this tag
        // value.
        TrafficStats.setThreadStatsTag(111567);
        int unused = DownloaderService.idleState;
        // STARTED is reported before the URL or destination is checked, so listeners see a start
        // even when the download then fails at once for a null Uri.
        this.service.reportDownloadResult(DownloaderStatus.STARTED, DownloaderFailureCause.NONE, this.record, MediaType.VIDEO);
        // Fills the URL only when none was chosen earlier, and HD is preferred over the standard
        // URL; if both are null it stays null.
        if (this.record.mediaInfo.videoUrlToDownload == null) {
            if (this.record.mediaInfo.videoUrlHD != null) {
                this.record.mediaInfo.videoUrlToDownload = this.record.mediaInfo.videoUrlHD;
            } else if (this.record.mediaInfo.videoUrl != null) {
                this.record.mediaInfo.videoUrlToDownload = this.record.mediaInfo.videoUrl;
            }
        }
        // On Android 11+ the file name records which URL is used: key plus the MP4 extension for
        // the standard URL, key plus "_hd" plus the extension for HD. The standard check runs
        // first, so it wins when both URLs are equal, and a URL matching neither leaves fileName
        // null for UriResolver.
        if (ControlPanel.isAndroid11OrLater()) {
            String fileName = null;
            String videoUrlToDownload = this.record.mediaInfo.videoUrlToDownload;
            String uniqueKey = this.record.getUniqueKey();
            if (videoUrlToDownload != null) {
                if (videoUrlToDownload.equals(this.record.mediaInfo.videoUrl)) {
                    fileName = new StringBuilder(uniqueKey).append(Mime.MP4.ext).toString();
                } else if (videoUrlToDownload.equals(this.record.mediaInfo.videoUrlHD)) {
                    fileName = uniqueKey + "_hd" + Mime.MP4.ext;
                }
            }
            uri = UriResolver.resolve(this.service.self, fileName);
        } else {
            // Older versions write straight into the movies directory under the key, with no HD
            // suffix even for the HD URL.
            String moviePath = StorageDirectories.moviesDirectory + File.separator + this.record.getUniqueKey() + Mime.MP4.ext;
            uri = Uri.fromFile(new File(moviePath));
        }
        if (uri != null) {
            boolean retry;
            // Each pass uses a fresh connection; the loop repeats only when the last pass ended
            // stalled and the service was not stopped.
            do {
                retry = false;
                DownloadComponents downloadManager = this.service.downloadManager;
                FirebaseReporter firebaseReporter = this.service.firebaseReporter;
                // A stop seen before a pass starts only logs, and retry stays false, so the loop
                // ends.
                if (this.service.stopped) {
                    Analytics.instance.sendLog(AppRoot.instance.download.stopped.getValue());
                } else {
                    MediaInfo mediaInfo = this.record.mediaInfo;
                    // Bytes already on disk for this URL set the resume offset; e.g. a 3 MB
                    // partial file gives length 3145728 and resuming true.
                    String filePath = mediaInfo.findFilePathForUrl(mediaInfo.videoUrlToDownload);
                    File file = filePath == null ? null : new File(filePath);
                    long length = (file != null && file.exists()) ? file.length() : 0L;
                    boolean resuming = length > 0L;
                    HttpURLConnection httpURLConnection = null;
                    InputStream inputStream = null;
                    FileOutputStream fileOutputStream = null;
                    ParcelFileDescriptor parcelFileDescriptor = null;
                    // Set when the transfer became too slow and should be restarted
                    boolean stalled = false;
                    try {
                        this.service.busy = true;
                        httpURLConnection = (HttpURLConnection) new URL(this.record.mediaInfo.videoUrlToDownload).openConnection();
                        // When the range is honoured, the server sends bytes from the offset
                        // onward, so contentLength counts only the remaining bytes.
                        httpURLConnection.setRequestProperty("Range", "bytes=" + length + "-");
                        httpURLConnection.setRequestMethod("GET");
                        // A 200 reply instead of a partial one while resuming means the server
                        // sent the whole body.
                        if (resuming && httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            // The range was ignored and the whole content follows, so the file
                            // is written again from the start.
                            length = 0L;
                            resuming = false;
                        }
                        int contentLength = httpURLConnection.getContentLength();
                        // With no usable length on a fresh download, a separate fetch is tried,
                        // and its length replaces contentLength.
                        if (!resuming && contentLength <= 0) {
                            Analytics.instance.sendLog(AppRoot.instance.download.fetchingLength.getValue());
                            ContentLengthFetcher.ContentLengthResult fetch = ContentLengthFetcher.fetch(this.record.mediaInfo.videoUrlToDownload);
                            contentLength = fetch.length;
                            // A tiny response of the rejected type is not a video; give up
                            if (contentLength < 100L && AppRoot.instance.contentTypes.rejected.getValue().equalsIgnoreCase(fetch.contentType)) {
                                Analytics.instance.sendLog(AppRoot.instance.download.invalidContent.getValue());
                                // Leaves run directly; finally still clears busy and closes the
                                // connection, and no retry follows.
                                return;
                            }
                        }
                        if (contentLength <= 0) {
                            Analytics.instance.sendLog(AppRoot.instance.download.unknownLength.getValue());
                        }
                        // Total is the remaining bytes plus the offset; e.g. resuming at 3 MB with
                        // 7 MB left gives 10 MB. An unknown length gives 0, which turns off
                        // percentage progress and the completeness check.
                        long totalLength = contentLength > 0 ? contentLength + length : 0L;
                        inputStream = httpURLConnection.getInputStream();
                        // The disk is checked again here. An existing non-empty file is opened
                        // with append equal to resuming, so after a 200 reply it is truncated and
                        // rewritten. Only a new file goes through path resolution and the record
                        // update below.
                        boolean append = file != null && file.exists() && file.length() > 0L;
                        if (append) {
                            fileOutputStream = new FileOutputStream(file, resuming);
                            parcelFileDescriptor = null;
                        } else {
                            // Before Android 11 the Uri is resolved to a path with descriptor 0;
                            // from 11 on the Uri is opened read-write and the path is resolved
                            // from the open descriptor.
                            if (!ControlPanel.isAndroid11OrLater()) {
                                filePath = FilePathResolver.resolvePath(this.service.self, uri, 0);
                                if (filePath == null) {
                                    throw new NullPointerException("save_path is null.");
                                }
                                fileOutputStream = new FileOutputStream(new File(filePath));
                                parcelFileDescriptor = null;
                            } else {
                                parcelFileDescriptor = this.service.self.getContentResolver().openFileDescriptor(uri, "rw");
                                fileOutputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
                                filePath = FilePathResolver.resolvePath(this.service.self, uri, parcelFileDescriptor.getFd());
                                if (filePath == null) {
                                    throw new NullPointerException("save_path is null.");
                                }
                            }
                            // The path is stored in the record, the recent-records cache and the
                            // database before any bytes are written.
                            this.record.setDownloadedFile(filePath);
                            RecentMediaRecords.updateRecord(this.record);
                            downloadManager.database.mediaRecordDao().update(this.record);
                        }
                        long lastReadTime = System.currentTimeMillis();
                        byte[] buffer = new byte[8192];
                        // Gaps between reads, each at least 1 ms, feed the stall check.
                        ArrayList<Long> readDurations = new ArrayList<>();
                        long downloaded = 0L;
                        // The stopped flag is checked before each read, so a stop takes effect
                        // after the current read.
                        while (!this.service.stopped) {
                            int read = inputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            long elapsed = System.currentTimeMillis() - lastReadTime;
                            readDurations.add(Long.valueOf(Math.max(1L, elapsed)));
                            long chunk = read;
                            downloaded += chunk;
                            length += chunk;
                            int progress;
                            if (totalLength > 0L) {
                                // min keeps the percentage at most 100; e.g. 5 MB of a 10 MB total
                                // gives 50. An event is posted only when the value differs from
                                // service.counter, which then stores it.
                                progress = (int) (Math.min(length, totalLength) * 100L / totalLength);
                            } else {
                                progress = 0;
                            }
                            if (progress != this.service.counter) {
                                DownloadServiceEvent downloadServiceEvent = new DownloadServiceEvent(DownloaderService.class, 1, MediaType.VIDEO);
                                downloadServiceEvent.progress = progress;
                                EventBus.getDefault().post(downloadServiceEvent);
                                this.service.counter = progress;
                            }
                            fileOutputStream.write(buffer, 0, read);
                            DownloaderService.lastStartTime = System.currentTimeMillis();
                            lastReadTime = System.currentTimeMillis();
                            // A stall counts only after more than 1048576 bytes have been read in
                            // this pass, with a known length and fewer bytes in this pass than
                            // contentLength. The pass then breaks out, and the outer loop starts
                            // again from the new size on disk.
                            stalled = DownloadMonitor.isStalled(readDurations) && downloaded > 1048576L
                                    && contentLength > 0 && downloaded < contentLength;
                            if (stalled) {
                                break;
                            }
                        }
                        inputStream.close();
                        httpURLConnection.getInputStream().close();
                        if (parcelFileDescriptor != null) {
                            parcelFileDescriptor.close();
                        }
                        fileOutputStream.close();
                        // Accept the file when at least 90% of the expected length arrived
                        boolean complete = totalLength <= 0L || length >= totalLength * 0.9F;
                        // A stop only logs, and a stalled pass reports nothing and leaves the
                        // retry to the loop. Otherwise a complete file goes to the service, as the
                        // pending Uri on 11+ and as the path before. A short file fails with
                        // INVALID_FILE_LENGTH; e.g. a 10,000,000-byte total is accepted from
                        // 9,000,000 bytes.
                        if (this.service.stopped) {
                            Analytics.instance.sendLog(AppRoot.instance.download.stopped.getValue());
                        } else if (!stalled) {
                            if (complete) {
                                if (ControlPanel.isAndroid11OrLater()) {
                                    this.service.finishPendingDownload(this.record, uri);
                                } else {
                                    this.service.registerDownload(this.record, filePath);
                                }
                            } else {
                                this.service.stopWithReason(filePath, this.record, DownloaderStopReason.FAILED, DownloaderFailureCause.INVALID_FILE_LENGTH);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure in the pass, including the null-path checks, goes to the
                        // monitor with the current path. The crash report carries the lower-case
                        // connection type and the record's links, and a failure of the report
                        // itself is ignored.
                        DownloadMonitor.onDownloadError(this.service, this.record, filePath, e);
                        String name = AppUtils.getConnectionType(this.service.self).name().toLowerCase(Locale.ENGLISH);
                        MediaLinks mediaLinks = new MediaLinks(this.record.postUrl, this.record.userPostUrl, this.record.mediaInfo.videoUrl, this.record.mediaInfo.videoUrlHD);
                        try {
                            firebaseReporter.reportException(name, mediaLinks, e);
                        } catch (Exception ignored) {
                        }
                    } finally {
                        // Runs on every exit, including the early return. Resources closed above
                        // pass through closeQuietly without error, since it skips nulls and
                        // ignores close exceptions.
                        this.service.busy = false;
                        closeQuietly(inputStream);
                        closeQuietly(fileOutputStream);
                        closeQuietly(parcelFileDescriptor);
                        if (httpURLConnection != null) {
                            httpURLConnection.disconnect();
                        }
                    }
                    // Retries only when the pass ended stalled and the service is still running.
                    retry = !this.service.stopped && stalled;
                }
            } while (retry);
        } else {
            // Without a destination Uri nothing is downloaded; the exception is recorded and the
            // service stops with NULL_CONTENT_URL.
            Analytics.recordException(new NullPointerException("npe_157"));
            this.service.stopDownloading(DownloaderStopReason.FAILED, DownloaderFailureCause.NULL_CONTENT_URL);
        }
    }

    /**
     * Closes the resource when present and ignores any exception, so cleanup in finally cannot
     * replace the pass's own outcome.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
