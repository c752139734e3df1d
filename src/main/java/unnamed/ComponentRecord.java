package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;

public final class ComponentRecord {

    public final PrimaryChannel primaryChannel;
    public final SecondaryChannel secondaryChannel;
    public final PendingIntent pendingIntent;
    public final ComponentName component;

    /**
     * pendingIntent is always null from this constructor; the secondary channel must be a
     * DefaultSecondaryChannel here.
     */
    public ComponentRecord(PrimaryChannel primaryChannel, DefaultSecondaryChannel secondaryChannel, ComponentName component) {
        this.primaryChannel = primaryChannel;
        this.secondaryChannel = secondaryChannel;
        this.component = component;
        this.pendingIntent = null;
    }
}
