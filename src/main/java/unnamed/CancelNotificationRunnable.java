package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * Cancels the notification
 */
public final class CancelNotificationRunnable implements Runnable {

    // region Fields

    public final SystemForegroundService service;

    public final int notificationId;

    // endregion

    // region Constructors

    public CancelNotificationRunnable(SystemForegroundService service, int notificationId) {

        this.service = service;
        this.notificationId = notificationId;
    }

    // endregion

    @Override
    public final void run() {
        // Cancels the service's notification with the id fixed at construction, whenever the runnable
        // runs.
        ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }
}
