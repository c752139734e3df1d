/*
 * Runnable that posts a prepared notification under a fixed id through the notification manager of
 * the given SystemForegroundService, so the call can be queued and run later. Posting again with
 * the same id replaces the earlier notification.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.impl.foreground.SystemForegroundService;

public final class NotifyRunnable implements Runnable {

    public final SystemForegroundService service;
    public final int id;
    public final Notification notification;

    public NotifyRunnable(
            SystemForegroundService service, int id, Notification notification) {
        this.service = service;
        this.id = id;
        this.notification = notification;
    }

    @Override
    public void run() {
        ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
    }
}
