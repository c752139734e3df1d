/*
 * Immutable holder that ties a custom tabs service binder and a callback to the component name
 * they belong to. The pending intent is always null when built through the only constructor.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

public final class ComponentRecord {

    public final ICustomTabsService primaryChannel;
    public final ICustomTabsCallback secondaryChannel;
    public final PendingIntent pendingIntent;
    public final ComponentName component;

    public ComponentRecord(ICustomTabsService primaryChannel, ICustomTabsCallback.Default secondaryChannel, ComponentName component) {
        this.primaryChannel = primaryChannel;
        this.secondaryChannel = secondaryChannel;
        this.component = component;
        this.pendingIntent = null;
    }
}
