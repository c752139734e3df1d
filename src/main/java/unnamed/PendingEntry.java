package unnamed;

import com.dallelio.bluetube.controller.starter.EntryPoint;

/**
 * The link waiting to be scraped on the Download tab: its URL, how it came in and when. A null
 * url means nothing is waiting.
 */
public final class PendingEntry {
    public String url;
    public EntryPoint entryPoint;
    public long time;
}
