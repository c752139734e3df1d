/*
 * An immutable AutoValue record holding a name, code, encoded payload, timestamp, duration and
 * string properties. It offers typed property readers and a builder copy whose property map is
 * separate from this one.
 */
package unnamed;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.auto.value.AutoValue;

import java.util.HashMap;
import java.util.Map;

@AutoValue
public abstract class MetadataValue {

    public abstract String getName();

    public abstract Integer getCode();

    public abstract EncodedPayload getType();

    public abstract long getTimestamp();

    public abstract long getDuration();

    public abstract Map<String, String> getProperties();

    /**
     * A missing key yields an empty string instead of null.
     */
    public final String getString(String key) {
        String value = getProperties().get(key);
        return value != null ? value : "";
    }

    /**
     * A missing key gives 0; a value that is not an integer makes Integer.valueOf throw
     * NumberFormatException.
     */
    public final int getInt(String key) {
        String property = getProperties().get(key);
        return property != null ? Integer.valueOf(property) : 0;
    }


    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * Writes into the concrete builder's properties map, and throws IllegalStateException if
         * that map was never set.
         */
        public final void putProperty(String key, String value) {
            Map<String, String> map = ((MetadataRecord.Builder) this).properties;
            if (map != null) {
                map.put(key, value);
                return;
            }
            throw new IllegalStateException(
                    "Property \"autoMetadata\" has not been set"
            );
        }
    }

    public final MetadataRecord.Builder toBuilder() {
        MetadataRecord.Builder builder = new MetadataRecord.Builder();
        builder.setName(getName());
        builder.code = getCode();
        builder.setType(getType());
        builder.timestamp = getTimestamp();
        builder.duration = getDuration();
        // Copies the properties into a new HashMap, so putProperty on the builder leaves this
        // instance's map unchanged.
        builder.properties = new HashMap<>(getProperties());
        return builder;
    }
}
