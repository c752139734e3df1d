package unnamed;

import com.dallelio.bluetube.model.tasks.CancellationMode;

/**
 * One load of MediaLoader: its parameters and the worker reading its URL, if any. A cancelled
 * session delivers nothing more to its listener.
 */
public final class ScrapingSession {
    public final MediaLoader.LoadParams params;
    public ScrapingWorker worker;
    /** The info tasks reading a public Instagram post (InstaInfoTask), if any. */
    public BaseTask infoTask;
    /** The info task reading a public Facebook post, if any; cancelled with the session. */
    public CancellableTask task;
    public boolean cancelled;
    public CancellationMode cancellationMode;

    public ScrapingSession(MediaLoader.LoadParams params) {
        this.params = params;
    }

    public void cancel(CancellationMode mode) {
        cancelled = true;
        cancellationMode = mode;
        if (infoTask != null) {
            infoTask.cancel(mode);
        }
        if (task != null) {
            task.cancel(mode);
        }
    }
}
