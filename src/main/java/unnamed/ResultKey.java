/*
 * AutoValue-annotated abstract value holding a metadata source, a long timestamp and a transport
 * context.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ResultKey {
    public abstract MetadataValue getSource();
    public abstract long getTimestamp();
    public abstract TransportContext getMediaInfo();
}
