package unnamed;

import android.content.Context;

/** Tracks one boolean device condition for a ConditionFilter. */
public final class FlagSource {
    public final Context context;
    public final BackgroundRunner runner;

    public FlagSource(Context context, BackgroundRunner runner) {
        this.context = context.getApplicationContext();
        this.runner = runner;
    }
}
