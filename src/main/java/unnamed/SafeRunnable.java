package unnamed;

import android.os.Process;

/** A runnable that runs its work at background thread priority. */
public abstract class SafeRunnable implements Runnable {
    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        execute();
    }

    public abstract void execute();
}
