/*
 * Writes a Boolean value through Firebase's encoder context as a JSON boolean.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/** Writes a Boolean as a JSON boolean. */
public final class BooleanEncoder implements ValueEncoder<Boolean> {
    @Override
    public void encode(Boolean value, ValueEncoderContext ctx) throws IOException {
        // Unboxing here means a null value throws NullPointerException rather than writing
        // anything.
        ctx.add(value.booleanValue());
    }
}
