package unnamed;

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
        // Calls cancel on the service's l with the id fixed at construction, whenever the runnable
        // runs.
        service.l.cancel(notificationId);
    }
}
