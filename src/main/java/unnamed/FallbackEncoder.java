package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/** The encoder for a type that has none registered: it fails, naming the type. */
public final class FallbackEncoder implements ObjectEncoder<Object> {
    @Override
    public void encode(Object o, ObjectEncoderContext ctx) throws EncodingException {
        throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
    }
}
