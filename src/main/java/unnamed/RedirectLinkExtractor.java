package unnamed;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class RedirectLinkExtractor implements DocumentHandler {
    @Override
    public final void handle(Document document, MetadataSink sink) {
        // Without a page URL there is nothing to attach a redirect to.
        if (StringUtils.isEmpty(sink.url)) {
            return;
        }
        try {
            String attr = AppConfig2.Errors.Status.attributeName.get();
            String query = AppConfig2.Errors.Status.selector.get();
            Elements elements = ElementCollector.collect(new QueryEvaluators.SelectorQuery(attr, query), document);
            if (elements.size() > 0) {
                // Only the first matching element counts; its attribute is split and the second
                // piece is taken. A value without the separator throws, and the catch below leaves
                // no redirect set.
                String[] parts = elements.get(0)
                        .c(AppConfig2.Errors.Status.attributeName.get())
                        .split(AppConfig2.Errors.Status.separator.get());
                // The piece is percent-decoded as UTF-8 before being stored.
                String decoded = URLDecoder.decode(parts[1], StandardCharsets.UTF_8.toString());
                sink.setRedirect(decoded);
            }
        } catch (Exception ignored) {
        }
    }
}
