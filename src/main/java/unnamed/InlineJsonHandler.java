package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Reads the page's JSON-LD blocks (one object or an array of them): title, description, video
 * URL, thumbnail and author. A value found earlier is kept; a block that is not JSON is skipped.
 */
public final class InlineJsonHandler implements DocumentHandler {
    @Override
    public void handle(Document document, MetadataSink sink) {
        for (Element script : document.select("script[type=application/ld+json]")) {
            JsonElement json;
            try {
                json = JsonParser.parseString(script.data());
            } catch (RuntimeException e) {
                continue;
            }
            if (json.isJsonArray()) {
                for (JsonElement item : json.getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        apply(item.getAsJsonObject(), sink);
                    }
                }
            } else if (json.isJsonObject()) {
                apply(json.getAsJsonObject(), sink);
            }
        }
    }

    private static void apply(JsonObject item, MetadataSink sink) {
        if (StringUtils.isEmpty(sink.title)) {
            String name = string(item, "name");
            sink.setTitle(name != null ? name : string(item, "headline"));
        }
        if (StringUtils.isEmpty(sink.description)) {
            sink.setDescription(string(item, "description"));
        }
        if (StringUtils.isEmpty(sink.videoUrl)) {
            sink.setVideoUrl(string(item, "contentUrl"));
        }
        if (StringUtils.isEmpty(sink.thumbnailUrl)) {
            sink.thumbnailUrl = string(item, "thumbnailUrl");
        }
        JsonElement author = item.get("author");
        if (author != null && author.isJsonArray() && author.getAsJsonArray().size() > 0) {
            author = author.getAsJsonArray().get(0);
        }
        if (author != null && author.isJsonObject() && StringUtils.isEmpty(sink.owner)) {
            sink.owner = string(author.getAsJsonObject(), "name");
        }
    }

    /** The member as text; the first element of an array; null when absent or not a string. */
    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value != null && value.isJsonArray()) {
            JsonArray array = value.getAsJsonArray();
            value = array.size() > 0 ? array.get(0) : null;
        }
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }
}
