package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Reads the JSON that elements of the page keep in their data-store attribute: the video source
 * and the video id. A value found earlier is kept; an attribute that is not JSON is skipped.
 */
public final class AttributeHandler implements DocumentHandler {
    @Override
    public void handle(Document document, MetadataSink sink) {
        for (Element element : document.getElementsByAttribute("data-store")) {
            JsonObject store;
            try {
                JsonElement json = JsonParser.parseString(element.attr("data-store"));
                if (!json.isJsonObject()) {
                    continue;
                }
                store = json.getAsJsonObject();
            } catch (RuntimeException e) {
                continue;
            }
            String src = string(store, "src");
            if (StringUtils.isEmpty(src)) {
                continue;
            }
            if (StringUtils.isEmpty(sink.videoUrl)) {
                sink.setVideoUrl(src);
            }
            if (StringUtils.isEmpty(sink.objectId)) {
                sink.objectId = string(store, "videoID");
            }
            return;
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }
}
