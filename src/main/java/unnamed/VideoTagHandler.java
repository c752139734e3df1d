package unnamed;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Reads the page's video tags: the first source (the tag's src, else its first source child's)
 * as the video URL and the poster as the thumbnail. A value found earlier is kept.
 */
public final class VideoTagHandler implements DocumentHandler {
    @Override
    public void handle(Document document, MetadataSink sink) {
        for (Element video : document.getElementsByTag("video")) {
            String src = video.attr("src");
            if (StringUtils.isEmpty(src)) {
                Element source = video.selectFirst("source[src]");
                src = source != null ? source.attr("src") : null;
            }
            if (StringUtils.isEmpty(sink.thumbnailUrl) && video.hasAttr("poster")) {
                sink.thumbnailUrl = video.attr("poster");
            }
            if (StringUtils.isNotEmpty(src)) {
                if (StringUtils.isEmpty(sink.videoUrl)) {
                    sink.setVideoUrl(src);
                }
                return;
            }
        }
    }
}
