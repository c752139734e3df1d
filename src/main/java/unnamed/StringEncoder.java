/*
 * A Firebase value encoder that passes each String unchanged to the context's add; it keeps no
 * state between calls.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/** Writes a String as a JSON string. */
public final class StringEncoder implements ValueEncoder<String> {
    @Override
    public void encode(String value, ValueEncoderContext ctx) throws IOException {
        ctx.add(value);
    }
}
