package unnamed;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Reads the page's link tags: the post id from the canonical URL (its last all-digit path
 * segment) and the picture from image_src. A value found earlier is kept.
 */
public final class LinkTagHandler implements DocumentHandler {
    @Override
    public void handle(Document document, MetadataSink sink) {
        Element canonical = document.selectFirst("link[rel=canonical][href]");
        if (canonical != null && StringUtils.isEmpty(sink.objectId)) {
            String path = canonical.attr("href").split("[?#]")[0];
            for (String segment : path.split("/")) {
                if (segment.matches("\\d+")) {
                    sink.objectId = segment;
                }
            }
        }
        Element image = document.selectFirst("link[rel=image_src][href]");
        if (image != null && StringUtils.isEmpty(sink.picture)) {
            sink.picture = image.attr("href");
        }
    }
}
