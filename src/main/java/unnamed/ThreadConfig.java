package unnamed;

import android.os.StrictMode;

/**
 * How a worker thread runs its tasks: its priority and, when not null, the StrictMode policy it
 * sets before each task (see SwitchRunnable2, case 3).
 */
public final class ThreadConfig {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadConfig(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
