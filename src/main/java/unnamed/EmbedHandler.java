package unnamed;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Reads the player the page embeds: the src of the first embed or iframe tag with an absolute
 * http(s) URL becomes the sink's extra URL. A value found earlier is kept.
 */
public final class EmbedHandler implements DocumentHandler {
    @Override
    public void handle(Document document, MetadataSink sink) {
        if (StringUtils.isNotEmpty(sink.extraUrl)) {
            return;
        }
        for (Element element : document.select("embed[src], iframe[src]")) {
            String src = element.attr("src");
            if (src.startsWith("http://") || src.startsWith("https://")) {
                sink.extraUrl = src;
                return;
            }
        }
    }
}
