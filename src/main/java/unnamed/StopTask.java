package unnamed;

/**
 * Puts every record still marked as downloading (status 1) back to idle (status 4) in the
 * database, then tells the callback on the main thread. type is the downloader's number for this
 * task (5).
 */
public final class StopTask implements Runnable {
    public final int type;
    public final DownloadComponents components;
    public final DownloadComponents.Callback callback;

    public StopTask(int type, DownloadComponents components, DownloadComponents.Callback callback) {
        this.type = type;
        this.components = components;
        this.callback = callback;
    }

    @Override
    public final void run() {
        components.database.mediaRecordDao().resetStatus();
        DownloadComponents.notifyCallback(callback);
    }
}
