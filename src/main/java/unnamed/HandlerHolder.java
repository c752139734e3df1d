package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/** The main-thread handler MainThreadPoster creates lazily under lock. */
public final class HandlerHolder {
    public final Object lock = new Object();
    public volatile Handler handler;

    /** An asynchronous handler where the platform has one (API 28 and up), else a plain one. */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        return new Handler(looper);
    }
}
