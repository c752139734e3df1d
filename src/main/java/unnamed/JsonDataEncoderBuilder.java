/*
 * Collects Firebase encoders for JSON output in two maps keyed by class, one of object encoders
 * and one of value encoders. Each registration puts a class in one map and removes it from the
 * other, so a class has at most one encoder and the last registration wins. String, Boolean and
 * Date start with built-in value encoders, and a shared FallbackEncoder is kept as the fallback.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.config.EncoderConfig;
import java.util.TimeZone;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class JsonDataEncoderBuilder implements EncoderConfig {
    public static final FallbackEncoder defaultEncoder = new FallbackEncoder();
    public static final DateAdapter dateEncoder = new DateAdapter();
    public static final BooleanEncoder booleanEncoder = new BooleanEncoder();
    public static final StringEncoder stringEncoder = new StringEncoder();
    public final FallbackEncoder fallbackEncoder = defaultEncoder;
    public boolean ignoreNullValues = false;
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();

    public static final class DateAdapter implements ValueEncoder {
        public static final SimpleDateFormat isoFormat;

        static {
            // Formats a Date with milliseconds and a literal Z, so the epoch gives
            // "1970-01-01T00:00:00.000Z"; Locale.US keeps the digits ASCII.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            isoFormat = simpleDateFormat;
            // Without the UTC zone the literal Z would label local time.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void encode(Object obj, Object obj2) throws IOException {
            ((ValueEncoderContext) obj2).add(isoFormat.format((Date) obj));
        }
    }

    public JsonDataEncoderBuilder() {
        this.valueEncoders.put(String.class, stringEncoder);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, booleanEncoder);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, dateEncoder);
        this.objectEncoders.remove(Date.class);
    }

    @Override
    public final EncoderConfig registerEncoder(Class cls, ObjectEncoder encoder) {
        this.objectEncoders.put(cls, encoder);
        this.valueEncoders.remove(cls);
        return this;
    }

    /**
     * Registering String, Boolean or Date here replaces the built-in value encoder for that type,
     * and any object encoder for the class is removed.
     */
    @Override
    public final EncoderConfig registerEncoder(Class cls, ValueEncoder encoder) {
        this.valueEncoders.put(cls, encoder);
        this.objectEncoders.remove(cls);
        return this;
    }
}
