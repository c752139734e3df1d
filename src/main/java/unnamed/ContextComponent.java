package unnamed;

import android.content.Context;

/** The dependencies built on the application context (SwitchingProvider's id 0). */
public final class ContextComponent {
    public final Context context;

    public ContextComponent(Context context) {
        this.context = context;
    }
}
