package unnamed;

import org.jsoup.nodes.Document;

/**
 * One step of DocumentParser: reads what it looks for from the parsed page and writes it into the
 * shared sink.
 */
public interface DocumentHandler {
    void handle(Document document, MetadataSink sink);
}
