package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Reads the SD and HD video URLs that the page's scripts carry as JSON strings. They are taken as
 * written, still escaped; DocumentParser unescapes them. A URL found earlier is kept.
 */
public final class ScriptDataHandler implements DocumentHandler {
    private static final Pattern SD_SOURCE = Pattern.compile("\"(?:sd_src|playable_url)\"\\s*:\\s*\"([^\"]+)\"");
    private static final Pattern HD_SOURCE = Pattern.compile("\"(?:hd_src|playable_url_quality_hd)\"\\s*:\\s*\"([^\"]+)\"");

    @Override
    public void handle(Document document, MetadataSink sink) {
        for (Element script : document.getElementsByTag("script")) {
            String data = script.data();
            if (StringUtils.isEmpty(sink.videoUrl)) {
                sink.setVideoUrl(find(SD_SOURCE, data));
            }
            if (StringUtils.isEmpty(sink.altVideoUrl)) {
                sink.altVideoUrl = find(HD_SOURCE, data);
            }
        }
    }

    private static String find(Pattern pattern, String data) {
        Matcher matcher = pattern.matcher(data);
        return matcher.find() ? matcher.group(1) : null;
    }
}
