package unnamed;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Reads the page's Open Graph meta tags: title, description, image (the picture) and video URL.
 * A value found earlier in the sink is kept.
 */
public final class MetaTagHandler implements DocumentHandler {
    @Override
    public void handle(Document document, MetadataSink sink) {
        if (StringUtils.isEmpty(sink.title)) {
            sink.setTitle(content(document, "og:title"));
        }
        if (StringUtils.isEmpty(sink.description)) {
            sink.setDescription(content(document, "og:description"));
        }
        if (StringUtils.isEmpty(sink.picture)) {
            sink.picture = content(document, "og:image");
        }
        if (StringUtils.isEmpty(sink.videoUrl)) {
            String video = content(document, "og:video:secure_url");
            if (StringUtils.isEmpty(video)) {
                video = content(document, "og:video:url");
            }
            if (StringUtils.isEmpty(video)) {
                video = content(document, "og:video");
            }
            sink.setVideoUrl(video);
        }
    }

    /** The content of the first meta tag with the given property; null without one. */
    static String content(Document document, String property) {
        for (Element meta : document.getElementsByAttributeValue("property", property)) {
            if ("meta".equals(meta.tagName()) && meta.hasAttr("content")) {
                return meta.attr("content");
            }
        }
        return null;
    }
}
