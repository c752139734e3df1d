package unnamed;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.dallelio.bluetube.controller.application.BlueTubeApp;
import com.dallelio.bluetube.controller.services.CBWatcherService;

/**
 * Started once per process from BlueTubeApp.onCreate. It starts the clipboard watcher service,
 * which shows the floating download widget, when the app may draw over other apps (always below
 * API 23); without that permission the watcher could not show its widget, so it is not started.
 */
public final class StartupThread extends Thread {
    public final BlueTubeApp app;

    public StartupThread(BlueTubeApp app) {
        this.app = app;
    }

    @Override
    public final void run() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(app)) {
            // The watcher puts itself in the foreground in its onCreate.
            ContextCompat.startForegroundService(app, new Intent(app, CBWatcherService.class));
        }
    }
}
