package unnamed;

/**
 * A task that reads an HTML page and hands what it found to resultHandler.
 */
public abstract class HtmlTask implements Runnable {
    public WebViewWorker.ResultHandler resultHandler;
}
