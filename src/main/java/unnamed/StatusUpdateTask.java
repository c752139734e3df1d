package unnamed;

/**
 * Stores a new status for the records of a post URL; the callback hears when it is done.
 */
public final class StatusUpdateTask implements Runnable {
    public final DownloadComponents repository;
    public final String postUrl;
    public final int status;
    public final DownloadComponents.Callback callback;

    public StatusUpdateTask(DownloadComponents repository, String postUrl, int status, DownloadComponents.Callback callback) {
        this.repository = repository;
        this.postUrl = postUrl;
        this.status = status;
        this.callback = callback;
    }

    @Override
    public void run() {
        repository.updateStatus(postUrl, status);
        DownloadComponents.notifyCallback(callback);
    }
}
