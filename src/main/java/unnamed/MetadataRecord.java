/*
 * Holds a builder whose public fields collect the values of one record. setName and setType reject
 * null with a NullPointerException, while the other fields are assigned directly. Each setter
 * returns the builder, so calls can be chained.
 */
package unnamed;

import com.google.android.datatransport.runtime.EncodedPayload;

import java.util.Map;

/** The generated form of MetadataValue; its builder holds the values being set. */
public final class MetadataRecord {

    public static final class Builder extends MetadataValue.Builder {
        public String name;
        public Integer code;
        public EncodedPayload type;
        public Long timestamp;
        public Long duration;
        public Map<String, String> properties;

        public Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null transportName");
            }
            this.name = name;
            return this;
        }

        public Builder setType(EncodedPayload type) {
            if (type == null) {
                throw new NullPointerException("Null encodedPayload");
            }
            this.type = type;
            return this;
        }
    }
}
