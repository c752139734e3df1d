package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.MessagingAnalytics;

/**
 * Hands the intent that started an activity to Firebase Messaging: when it came from a
 * notification whose analytics are on, the notification open is logged. DispatchRunnable (type 4)
 * runs it.
 */
public final class IntentDispatcher {

    public static void dispatch(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null && MessagingAnalytics.shouldUploadScionMetrics(extras)) {
            MessagingAnalytics.logNotificationOpen(extras);
        }
    }
}
