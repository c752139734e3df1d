package unnamed;

/**
 * The part of a scraping session that fetches and reads one URL. finished is set once it has
 * delivered its result or its failure.
 */
public abstract class ScrapingWorker {
    public final String url;
    public boolean finished;

    public ScrapingWorker(String url) {
        this.url = url;
    }
}
