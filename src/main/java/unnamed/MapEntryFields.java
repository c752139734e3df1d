package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

/** The two fields a protobuf map entry is written as: key (tag 1) and value (tag 2). */
public final class MapEntryFields {
    private MapEntryFields() {
    }

    public static final FieldDescriptor KEY = FieldDescriptor.builder("key")
            .withProperty(AtProtobuf.builder().tag(1).build()).build();
    public static final FieldDescriptor VALUE = FieldDescriptor.builder("value")
            .withProperty(AtProtobuf.builder().tag(2).build()).build();
}
