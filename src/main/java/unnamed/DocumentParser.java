/*
 * Parses an HTML page into a MetadataSink by running a fixed chain of handlers over one jsoup
 * document, with each handler writing what it finds into the shared sink. After the chain, the
 * three URL fields are normalised: placeholder or empty values become null, and the rest are
 * unescaped. When neither a main nor an alternate video URL survives but representations were
 * collected, the case is logged and reported. The sink itself is returned, with videoUrlHD copied
 * from altVideoUrl.
 */
package unnamed;

import com.dallelio.bluetube.controller.firebase.FirebaseReporter;

import java.util.Arrays;
import java.util.Locale;

import org.jsoup.nodes.Document;

public final class DocumentParser extends ResponseParser {
    /**
     * Base address handed, together with the raw HTML, to every MetadataSink this parser creates.
     */
    public final String baseUrl;

    public DocumentParser(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public final Object parse(Class<?> cls, String str) {
        Document document = org.jsoup.Jsoup.parse(str);
        MetadataSink metadataSink = new MetadataSink(str, this.baseUrl);
        // Handlers run in this list order against one sink, so each later handler works on a sink
        // already filled by the earlier ones, and FallbackHandler runs last.
        for (DocumentHandler handler : Arrays.asList(new DocumentHandler[]{new MetaTagHandler(), new ScriptDataHandler(), new LinkTagHandler(), new InlineJsonHandler(), new RedirectLinkExtractor(), new VideoTagHandler(), new AttributeHandler(), new FacebookVideoParser(), new PlayerConfigHandler(), new EmbedHandler(), new HtmlMetadataParser(), new FallbackHandler()})) {
            try {
                handler.handle(document, metadataSink);
            } catch (Exception e) {
                Analytics.recordException(e);
            }
        }
        // Placeholder or empty values count as missing; the rest gets unescaped and stripped.
        if (AppRoot.Errors.Status.NULL_TEXT.getValue().equalsIgnoreCase(metadataSink.videoUrl) || StringUtils.isEmpty(metadataSink.videoUrl)) {
            metadataSink.videoUrl = null;
        } else {
            metadataSink.videoUrl = metadataSink.videoUrl.replaceAll("\\u0025", "%").replaceAll("\\\\u0025", "%").replaceAll("\\\\", "").replaceAll(AppRoot.Errors.Status.STRIP_PATTERN.getValue(), "");
        }
        if (AppRoot.Errors.Status.NULL_TEXT.getValue().equalsIgnoreCase(metadataSink.altVideoUrl) || StringUtils.isEmpty(metadataSink.altVideoUrl)) {
            metadataSink.altVideoUrl = null;
        } else {
            metadataSink.altVideoUrl = metadataSink.altVideoUrl.replaceAll("\\u0025", "%").replaceAll("\\\\u0025", "%").replaceAll("\\\\", "").replaceAll(AppRoot.Errors.Status.STRIP_PATTERN.getValue(), "");
        }
        if (AppRoot.Errors.Status.NULL_TEXT.getValue().equalsIgnoreCase(metadataSink.extraUrl) || StringUtils.isEmpty(metadataSink.extraUrl)) {
            metadataSink.extraUrl = null;
        } else {
            metadataSink.extraUrl = metadataSink.extraUrl.replaceAll("\\u0025", "%").replaceAll("\\\\u0025", "%").replaceAll("\\\\", "").replaceAll(AppRoot.Errors.Status.STRIP_PATTERN.getValue(), "");
        }
        // Reached only when both main URLs were nulled above while at least one representation was
        // collected.
        if (metadataSink.videoUrl == null && metadataSink.altVideoUrl == null && metadataSink.representations.size() > 0) {
            Analytics.instance.sendLog(AppRoot.Errors.ErrorCode2.REPRESENTATIONS_ONLY.getValue());
            FirebaseReporter firebaseReporter = FirebaseReporter.instance;
            FirebaseReporter.SubNamespace namespace = FirebaseReporter.SubNamespace.FB_REPRESENTATIONS_ONLY;
            String lowerCase = "UNKNOWN".toLowerCase(Locale.ENGLISH);
            String str2 = metadataSink.url;
            // Both link arguments are the sink's page URL, and the other two are null.
            MediaLinks mediaLinks = new MediaLinks(str2, str2, null, null);
            try {
                // Reporting errors are swallowed, so they never stop the sink from being returned.
                firebaseReporter.reportScraping(namespace, lowerCase, mediaLinks);
            } catch (Exception unused) {
            }
        }
        // MediaRecord reads the HD URL as videoUrlHD.
        metadataSink.videoUrlHD = metadataSink.altVideoUrl;
        return metadataSink;
    }
}
