package unnamed;

import com.dallelio.bluetube.controller.enums.DownloaderFailureCause;
import com.dallelio.bluetube.controller.enums.DownloaderStopReason;
import com.dallelio.bluetube.controller.services.DownloaderService;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.io.InterruptedIOException;
import java.util.List;

/**
 * Watches DownloadThread's transfer: detects a stall and ends a download that threw.
 */
public final class DownloadMonitor {

    /** Number of latest reads compared with the earlier ones. */
    public static final int WINDOW = 64;
    /** How many times slower than before the latest reads must be to count as a stall. */
    public static final int SLOWDOWN = 5;

    /**
     * True when the latest WINDOW reads took on average more than SLOWDOWN times as long as the
     * reads before them; with fewer than two windows of reads it is false.
     */
    public static boolean isStalled(List<Long> readDurations) {
        int count = readDurations.size();
        if (count < 2 * WINDOW) {
            return false;
        }
        long earlier = 0L;
        for (int i = 0; i < count - WINDOW; i++) {
            earlier += readDurations.get(i);
        }
        long latest = 0L;
        for (int i = count - WINDOW; i < count; i++) {
            latest += readDurations.get(i);
        }
        double earlierAverage = (double) earlier / (count - WINDOW);
        double latestAverage = (double) latest / WINDOW;
        return latestAverage > earlierAverage * SLOWDOWN;
    }

    /**
     * Ends the download after an exception: the partial file is deleted and the service stops
     * with EXCEPTION and a cause read from the exception (no space left, interrupted, or a video
     * download exception).
     */
    public static void onDownloadError(DownloaderService service, MediaRecord record, String filePath, Exception e) {
        DownloaderFailureCause cause;
        String message = e.getMessage();
        if (message != null && message.contains("ENOSPC")) {
            cause = DownloaderFailureCause.DISK_FULL;
        } else if (e instanceof InterruptedIOException) {
            cause = DownloaderFailureCause.INTERRUPTED;
        } else {
            cause = DownloaderFailureCause.VIDEO_DOWNLOAD_EXCEPTION;
        }
        service.stopWithReason(filePath, record, DownloaderStopReason.EXCEPTION, cause);
    }
}
