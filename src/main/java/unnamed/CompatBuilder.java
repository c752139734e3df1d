package unnamed;

import android.app.Notification;
import android.content.Context;

/** The platform notification builder and its context, which a NotificationStyle applies itself to. */
public final class CompatBuilder {
    public final Context context;
    public final Notification.Builder builder;

    public CompatBuilder(Context context, Notification.Builder builder) {
        this.context = context;
        this.builder = builder;
    }
}
