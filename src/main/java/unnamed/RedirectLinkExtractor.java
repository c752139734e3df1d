/*
 * Looks in a parsed jsoup document for the first element whose configured attribute contains a
 * configured value, and stores a URL-decoded part of that attribute as the sink's redirect.
 */
package unnamed;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

public final class RedirectLinkExtractor implements DocumentHandler {
    @Override
    public final void handle(Document document, MetadataSink sink) {
        // Nothing is searched when the sink has no URL.
        if (StringUtils.isEmpty(sink.url)) {
            return;
        }
        // Any failure, such as an attribute with fewer than two parts, is swallowed and leaves the
        // sink unchanged.
        try {
            String attr = AppRoot.Errors.Status.attributeName.getValue();
            String query = AppRoot.Errors.Status.selector.getValue();
            Elements elements = ElementCollector.collect(new Evaluator.AttributeWithValueContaining(attr, query), document);
            if (elements.size() > 0) {
                String[] parts = elements.get(0)
                        .attr(AppRoot.Errors.Status.attributeName.getValue())
                        .split(AppRoot.Errors.Status.separator.getValue());
                // split treats the separator as a regular expression; for an attribute
                // go;next%2Fpage and separator ; the second part decodes to next/page.
                String decoded = URLDecoder.decode(parts[1], StandardCharsets.UTF_8.toString());
                sink.setRedirect(decoded);
            }
        } catch (Exception ignored) {
        }
    }
}
