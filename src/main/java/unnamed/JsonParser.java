package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Parses config JSON into its value classes.
 */
public final class JsonParser {

    public final Gson gson = new Gson();

    /** The JSON text as an instance of the class, or null when the text is null or not valid. */
    public final <T> T parse(Class<T> type, String json) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
