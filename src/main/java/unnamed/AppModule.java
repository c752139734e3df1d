package unnamed;

import android.content.Context;

/**
 * Holds the application context that the dependency graph hands to everything needing one.
 */
public final class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}
