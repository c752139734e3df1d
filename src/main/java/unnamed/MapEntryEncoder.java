/*
 * Encodes a Map.Entry through a Firebase ObjectEncoderContext as two fields, key first, then
 * value.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {


    public MapEntryEncoder() {
        super();
    }

    @Override
    public final void encode(Object s, Object obj) throws IOException {
        // Both arguments are cast without checks; a wrong type throws ClassCastException. Keys and
        // values reach add as they are, null included.
        Map.Entry entry = (Map.Entry) s;
        ObjectEncoderContext objectWriter = (ObjectEncoderContext) obj;
        objectWriter.add(MapEntryFields.KEY, entry.getKey());
        objectWriter.add(MapEntryFields.VALUE, entry.getValue());
    }
}
