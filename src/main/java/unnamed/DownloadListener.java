package unnamed;

/**
 * Marks the download service: the object the downloader's tasks and callbacks report back to.
 */
public interface DownloadListener {
}
