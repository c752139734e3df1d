package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * Writes values as JSON to a writer with the given encoders: the type's object encoder, else its
 * value encoder, else the fallback. The JSON writing is Firebase's JSON encoder's.
 */
public final class JsonEncoderContext {
    public final Writer jsonWriter;
    private final com.google.firebase.encoders.DataEncoder encoder;

    public JsonEncoderContext(Writer writer, Map<Class, ObjectEncoder> objectEncoders,
            Map<Class, ValueEncoder> valueEncoders, FallbackEncoder fallbackEncoder,
            boolean ignoreNullValues) {
        this.jsonWriter = writer;
        JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder();
        for (Map.Entry<Class, ObjectEncoder> entry : objectEncoders.entrySet()) {
            builder.registerEncoder(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<Class, ValueEncoder> entry : valueEncoders.entrySet()) {
            builder.registerEncoder(entry.getKey(), entry.getValue());
        }
        this.encoder = builder.registerFallbackEncoder(fallbackEncoder)
                .ignoreNullValues(ignoreNullValues).build();
    }

    /** Writes the value's JSON. */
    public JsonEncoderContext add(Object value) throws IOException {
        encoder.encode(value, jsonWriter);
        return this;
    }

    /** The JSON is complete after each add; nothing is left to close. */
    public void close() throws IOException {
    }
}
