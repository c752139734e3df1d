/*
 * Fills a metadata sink from the first page element whose data parses as video JSON carrying a
 * fallback source or a title. The selector text comes from the app's configured selectors and is
 * parsed into a jsoup evaluator; each matched element's data is tried with Gson, and elements that
 * fail to parse or lack both fields are skipped. The sink setters run in sequence, so any
 * exception caught by the outer handler leaves whatever was set up to that point.
 */
package unnamed;

import com.google.gson.Gson;
import com.selbevik.easydriod.enums.Mime;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;
import org.jsoup.select.QueryParser;

public final class FacebookVideoParser implements DocumentHandler {
  @Override
  public void handle(final Document htmlDocument, final MetadataSink metadataSink) {
    try {
      final String facebookVideoQuery = AppRoot.instance.selectors.facebookVideo.getValue();
      Assert.notNull(facebookVideoQuery);
      final Evaluator evaluator = QueryParser.parse(facebookVideoQuery);
      Assert.notNullResult(evaluator);
      for (final Element element : ElementCollector.collect(evaluator, htmlDocument)) {
        final String videoArgJsonString = element.data();

        VideoMetadata videoMetadata = null;
        try {
          videoMetadata = new Gson().fromJson(videoArgJsonString, VideoMetadata.class);
        } catch (final Exception ignored) {
        }

        // An element qualifies on its title alone, so the video URL set later can still be null.
        final boolean isSatisfiedProperties = videoMetadata != null &&
            (videoMetadata.fallbackSource != null || videoMetadata.title != null);
        if (!isSatisfiedProperties) {
          continue;
        }

        final String realTitle;
        // The og title wins over the plain title, and the regex removes every " | Facebook"
        // occurrence, so "Cats | Facebook" becomes "Cats"; a null realTitle is still passed to
        // setTitle.
        if (videoMetadata.ogTitle != null) {
          realTitle = videoMetadata.ogTitle.replaceAll(" [|] Facebook", "");
        } else if (videoMetadata.title != null) {
          realTitle = videoMetadata.title.replaceAll(" [|] Facebook", "");
        } else {
          realTitle = null;
        }
        metadataSink.setTitle(realTitle);

        final String videoUrl;
        // Sources are tried in the order HD, SD, fallback, and one is taken only if it contains
        // the MP4 MIME name; otherwise null is set.
        if (videoMetadata.hdSource != null && videoMetadata.hdSource.contains(Mime.MP4.name)) {
          videoUrl = videoMetadata.hdSource;
        } else if (videoMetadata.sdSource != null && videoMetadata.sdSource.contains(Mime.MP4.name)) {
          videoUrl = videoMetadata.sdSource;
        } else if (videoMetadata.fallbackSource != null && videoMetadata.fallbackSource.contains(Mime.MP4.name)) {
          videoUrl = videoMetadata.fallbackSource;
        } else {
          videoUrl = null;
        }
        metadataSink.setVideoUrl(videoUrl);

        // When there is no description, the author's name stands in for it.
        String description = videoMetadata.description;
        if (description == null && videoMetadata.author != null) {
          description = videoMetadata.author.name;
        }
        metadataSink.setDescription(description);

        // The first non-null object among thumbnail, format and stream decides, even when its url
        // is null.
        String thumbnailUrl = null;
        if (videoMetadata.thumbnail != null) {
          thumbnailUrl = videoMetadata.thumbnail.url;
        } else if (videoMetadata.format != null) {
          thumbnailUrl = videoMetadata.format.url;
        } else if (videoMetadata.stream != null) {
          thumbnailUrl = videoMetadata.stream.url;
        }
        // A thumbnail already present on the sink is kept; a new one is written only if it is
        // non-empty.
        if (StringUtils.isEmpty(metadataSink.thumbnailUrl) && StringUtils.isNotEmpty(thumbnailUrl)) {
          metadataSink.thumbnailUrl = thumbnailUrl;
        }
        // Only the first element with usable metadata is applied.
        break;
      }
    } catch (final Exception ignored) {
    }
  }
}
