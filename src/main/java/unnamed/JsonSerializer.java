/*
 * Serializes objects to JSON text using the encoders and null-handling setting from a builder.
 * Each write creates a new encoder context around the target writer, and toJson collects the
 * output in memory.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

public final class JsonSerializer {
    public final JsonDataEncoderBuilder config;

    public JsonSerializer(JsonDataEncoderBuilder builder) {
        this.config = builder;
    }

    public final String toJson(Object value) {
        StringWriter stringWriter = new StringWriter();
        try {
            writeTo(stringWriter, value);
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    public final void writeTo(Writer writer, Object value) throws IOException {
        JsonDataEncoderBuilder builder = this.config;
        JsonEncoderContext context = new JsonEncoderContext(writer, builder.objectEncoders, builder.valueEncoders, builder.fallbackEncoder, builder.ignoreNullValues);
        // The value is added and the context closed before the underlying JSON writer is flushed.
        context.add(value);
        context.close();
        context.jsonWriter.flush();
    }
}
