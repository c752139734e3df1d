package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * Encodes a map entry as two fields, key first and then value. Any other argument types fail with
 * ClassCastException.
 */
public final class MapEntryEncoder implements dt0 {


    public MapEntryEncoder() {
        super();
    }

    @Override
    public final void a(Object s, Object obj) throws IOException {
        Map.Entry entry = (Map.Entry) s;
        ObjectWriter objectWriter = (ObjectWriter) obj;
        objectWriter.write(com.google.firebase.encoders.proto.b.g, entry.getKey());
        objectWriter.write(com.google.firebase.encoders.proto.b.h, entry.getValue());
    }
}
