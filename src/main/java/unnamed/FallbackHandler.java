package unnamed;

import org.jsoup.nodes.Document;

/**
 * The last handler: fills what MediaRecord reads but no handler set from what the others found.
 * The text falls back to the description, then the title; the picture to the image URL, the
 * thumbnail, then the meta content; the post id to the id the page URL names.
 */
public final class FallbackHandler implements DocumentHandler {
    @Override
    public void handle(Document document, MetadataSink sink) {
        if (StringUtils.isEmpty(sink.text)) {
            sink.text = StringUtils.isNotEmpty(sink.description) ? sink.description : sink.title;
        }
        if (StringUtils.isEmpty(sink.picture)) {
            if (StringUtils.isNotEmpty(sink.imageUrl)) {
                sink.picture = sink.imageUrl;
            } else if (StringUtils.isNotEmpty(sink.thumbnailUrl)) {
                sink.picture = sink.thumbnailUrl;
            } else if (StringUtils.isNotEmpty(sink.metaContent)) {
                sink.picture = sink.metaContent;
            }
        }
        if (StringUtils.isEmpty(sink.objectId) && sink.url != null) {
            sink.objectId = KeyGenerator.keyFromUrl(sink.url);
        }
    }
}
