package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.dallelio.bluetube.controller.services.CBWatcherService;
import com.dallelio.bluetube.controller.services.DownloaderService;

/**
 * Runs once the widget's record is queued: after delay ms (time for a visible app to handle the
 * widget click first) the download service is started.
 */
public final class WatcherDownloadCallback implements DownloadComponents.Callback {
    public final CBWatcherService service;
    public final long delay;

    public WatcherDownloadCallback(CBWatcherService service, long delay) {
        this.service = service;
        this.delay = delay;
    }

    @Override
    public final void onComplete() {
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> ContextCompat.startForegroundService(service, new Intent(service, DownloaderService.class)),
                delay);
    }
}
