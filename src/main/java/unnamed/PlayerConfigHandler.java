package unnamed;

import com.dallelio.bluetube.model.vo.facebook.FBRepresentation;
import com.google.gson.Gson;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Reads the player's stream list from the page's scripts: the first non-empty JSON array under a
 * "representations" key becomes the sink's representations (video and audio streams, each with
 * its own URL). Representations found earlier are kept, as is an array that is not valid JSON.
 */
public final class PlayerConfigHandler implements DocumentHandler {
    private static final String KEY = "\"representations\"";

    @Override
    public void handle(Document document, MetadataSink sink) {
        if (!sink.representations.isEmpty()) {
            return;
        }
        Gson gson = new Gson();
        for (Element script : document.getElementsByTag("script")) {
            String data = script.data();
            for (int index = data.indexOf(KEY); index >= 0; index = data.indexOf(KEY, index + 1)) {
                String array = arrayAfter(data, index + KEY.length());
                if (array == null) {
                    continue;
                }
                FBRepresentation[] representations;
                try {
                    representations = gson.fromJson(array, FBRepresentation[].class);
                } catch (RuntimeException e) {
                    continue;
                }
                for (FBRepresentation representation : representations) {
                    if (representation != null && StringUtils.isNotEmpty(representation.baseUrl)) {
                        sink.representations.add(representation);
                    }
                }
                if (!sink.representations.isEmpty()) {
                    return;
                }
            }
        }
    }

    /**
     * The JSON array that follows the colon after from, up to its matching bracket (brackets in
     * strings do not count); null when no complete array follows.
     */
    private static String arrayAfter(String data, int from) {
        int start = from;
        while (start < data.length() && Character.isWhitespace(data.charAt(start))) {
            start++;
        }
        if (start >= data.length() || data.charAt(start) != ':') {
            return null;
        }
        start++;
        while (start < data.length() && Character.isWhitespace(data.charAt(start))) {
            start++;
        }
        if (start >= data.length() || data.charAt(start) != '[') {
            return null;
        }
        int depth = 0;
        boolean inString = false;
        for (int i = start; i < data.length(); i++) {
            char c = data.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '[') {
                depth++;
            } else if (c == ']' && --depth == 0) {
                return data.substring(start, i + 1);
            }
        }
        return null;
    }
}
