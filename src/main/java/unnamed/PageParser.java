package unnamed;

import org.jsoup.nodes.Document;

/** A DocumentHandler whose step is named parse. */
public interface PageParser extends DocumentHandler {
    void parse(Document document, MetadataSink sink);

    @Override
    default void handle(Document document, MetadataSink sink) {
        parse(document, sink);
    }
}
