package unnamed;

/**
 * A database step of the Download tab run on its own thread; kind picks it, and the callback
 * hears when it is done. 5: the status of stalled downloads is reset, so a retry can queue them
 * again. Other kinds only notify.
 */
public final class RepositoryRunnable implements Runnable {
    public final int kind;
    public final DownloadComponents repository;
    public final DownloadComponents.Callback callback;

    public RepositoryRunnable(int kind, DownloadComponents repository, DownloadComponents.Callback callback) {
        this.kind = kind;
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (kind == 5) {
            repository.database.mediaRecordDao().resetStatus();
        }
        DownloadComponents.notifyCallback(callback);
    }
}
